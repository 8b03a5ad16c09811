/*
 * Builds InteractorImpl objects from providers for RefreshWalletInterestUseCase,
 * GetWalletInterestUseCase, ObserveWalletInterestUseCase and NukeUseCase. get asks every provider
 * once and passes the results, in that order, to newInstance, which calls the InteractorImpl
 * constructor. Each get call therefore returns a new InteractorImpl unless the factory is wrapped
 * by a caching provider. create and the constructor only store the providers, and nothing is
 * resolved until get runs.
 */
package com.gartara.wallet_interest.api;

import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider;

  private final Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider;

  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  private final Provider<NukeUseCase> nukeUseCaseProvider;

  public InteractorImpl_Factory(
      Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider,
      Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider,
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    this.refreshWalletInterestUseCaseProvider = refreshWalletInterestUseCaseProvider;
    this.getWalletInterestUseCaseProvider = getWalletInterestUseCaseProvider;
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
    this.nukeUseCaseProvider = nukeUseCaseProvider;
  }

  @Override
  public InteractorImpl get() {
    // Whether the use cases are shared between InteractorImpl instances depends on the scope of
    // the providers passed in, because get calls each provider's get anew every time.
    return newInstance(refreshWalletInterestUseCaseProvider.get(), getWalletInterestUseCaseProvider.get(), observeWalletInterestUseCaseProvider.get(), nukeUseCaseProvider.get());
  }

  public static InteractorImpl_Factory create(
      Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider,
      Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider,
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider,
      Provider<NukeUseCase> nukeUseCaseProvider) {
    return new InteractorImpl_Factory(refreshWalletInterestUseCaseProvider, getWalletInterestUseCaseProvider, observeWalletInterestUseCaseProvider, nukeUseCaseProvider);
  }

  public static InteractorImpl newInstance(
      RefreshWalletInterestUseCase refreshWalletInterestUseCase,
      GetWalletInterestUseCase getWalletInterestUseCase,
      ObserveWalletInterestUseCase observeWalletInterestUseCase, NukeUseCase nukeUseCase) {
    // newInstance skips the providers entirely, so callers that already hold the four use cases
    // can build an InteractorImpl directly, passing the arguments in the constructor's order.
    return new InteractorImpl(refreshWalletInterestUseCase, getWalletInterestUseCase, observeWalletInterestUseCase, nukeUseCase);
  }
}
