/*
 * Supplies IntroductionViewModel objects for Dagger, each built around an
 * ObserveWalletInterestUseCase. get asks observeWalletInterestUseCaseProvider for a use case at
 * call time and passes it to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package com.gartara.wallet_interest.presentation.introduction;

import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionViewModel_Factory implements Factory<IntroductionViewModel> {
  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  public IntroductionViewModel_Factory(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
  }

  @Override
  public IntroductionViewModel get() {
    return newInstance(observeWalletInterestUseCaseProvider.get());
  }

  public static IntroductionViewModel_Factory create(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    return new IntroductionViewModel_Factory(observeWalletInterestUseCaseProvider);
  }

  /**
   * Builds a view model from a use case the caller already holds, without going through a
   * Provider.
   */
  public static IntroductionViewModel newInstance(
      ObserveWalletInterestUseCase observeWalletInterestUseCase) {
    return new IntroductionViewModel(observeWalletInterestUseCase);
  }
}
