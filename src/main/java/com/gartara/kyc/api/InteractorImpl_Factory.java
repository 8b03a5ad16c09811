/*
 * Builds InteractorImpl objects for Dagger from four use-case providers. The constructor stores
 * the providers, and create wraps them in a new factory. get pulls one instance from each provider
 * and hands them to newInstance. Nothing is cached here, so each get call builds a new
 * InteractorImpl and asks every provider again; whether the use cases are shared depends on how
 * those providers are scoped.
 */
package com.gartara.kyc.api;

import com.gartara.kyc.domain.usecases.NukeKYCUseCase;
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider;

  private final Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider;

  private final Provider<NukeKYCUseCase> nukeKYCUseCaseProvider;

  private final Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider;

  public InteractorImpl_Factory(
      Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider,
      Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider,
      Provider<NukeKYCUseCase> nukeKYCUseCaseProvider,
      Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider
  ) {
    this.refreshKYCStatusUseCaseProvider = refreshKYCStatusUseCaseProvider;
    this.observeKYCStatusUseCaseProvider = observeKYCStatusUseCaseProvider;
    this.nukeKYCUseCaseProvider = nukeKYCUseCaseProvider;
    this.verifyMSISDNUseCaseProvider = verifyMSISDNUseCaseProvider;
  }

  public static InteractorImpl_Factory create(
      Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider,
      Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider,
      Provider<NukeKYCUseCase> nukeKYCUseCaseProvider,
      Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider) {
    return new InteractorImpl_Factory(refreshKYCStatusUseCaseProvider, observeKYCStatusUseCaseProvider, nukeKYCUseCaseProvider, verifyMSISDNUseCaseProvider);
  }

  /**
   * Static so a caller that already holds the four use cases can build an InteractorImpl without
   * going through providers.
   */
  public static InteractorImpl newInstance(RefreshKYCStatusUseCase refreshKYCStatusUseCase,
      ObserveKYCStatusUseCase observeKYCStatusUseCase, NukeKYCUseCase nukeKYCUseCase,
      VerifyMSISDNUseCase verifyMSISDNUseCase) {
    return new InteractorImpl(refreshKYCStatusUseCase, observeKYCStatusUseCase, nukeKYCUseCase, verifyMSISDNUseCase);
  }

  @Override
  public InteractorImpl get() {
    // The four provider calls run left to right before the constructor does, so a provider that
    // throws stops construction and no InteractorImpl is produced.
    return newInstance(refreshKYCStatusUseCaseProvider.get(), observeKYCStatusUseCaseProvider.get(), nukeKYCUseCaseProvider.get(), verifyMSISDNUseCaseProvider.get());
  }
}
