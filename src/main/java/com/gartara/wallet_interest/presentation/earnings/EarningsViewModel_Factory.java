/*
 * Supplies EarningsViewModel objects for Dagger, each built around an
 * ObserveWalletInterestUseCase. get asks observeWalletInterestUseCaseProvider for a use case at
 * call time and passes it to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package com.gartara.wallet_interest.presentation.earnings;

import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsViewModel_Factory implements Factory<EarningsViewModel> {
  private final Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  public EarningsViewModel_Factory(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    this.observeWalletInterestUseCaseProvider = observeWalletInterestUseCaseProvider;
  }

  @Override
  public EarningsViewModel get() {
    return newInstance(observeWalletInterestUseCaseProvider.get());
  }

  public static EarningsViewModel_Factory create(
      Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider) {
    return new EarningsViewModel_Factory(observeWalletInterestUseCaseProvider);
  }

  /**
   * Builds a view model from a use case the caller already has, without going through a Provider.
   */
  public static EarningsViewModel newInstance(
      ObserveWalletInterestUseCase observeWalletInterestUseCase) {
    return new EarningsViewModel(observeWalletInterestUseCase);
  }
}
