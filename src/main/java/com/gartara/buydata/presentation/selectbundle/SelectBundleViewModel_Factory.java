/*
 * Builds SelectBundleViewModel instances from two use-case providers. create only stores the
 * providers. On every call, get asks each provider for a value and hands both to newInstance,
 * which calls the view-model constructor.
 */
package com.gartara.buydata.presentation.selectbundle;

import com.gartara.buydata.domain.usecase.GetProvidersUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBundleViewModel_Factory implements Factory<SelectBundleViewModel> {
  private final Provider<GetProvidersUseCase> getProvidersUseCaseProvider;

  private final Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider;

  public SelectBundleViewModel_Factory(
      Provider<GetProvidersUseCase> getProvidersUseCaseProvider,
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider) {
    this.getProvidersUseCaseProvider = getProvidersUseCaseProvider;
    this.getWalletBalanceUseCaseProvider = getWalletBalanceUseCaseProvider;
  }

  @Override
  public SelectBundleViewModel get() {
    // Both providers are resolved on every get call. Whether two view models share a use case
    // therefore depends on how those providers are scoped.
    return newInstance(getProvidersUseCaseProvider.get(), getWalletBalanceUseCaseProvider.get());
  }

  public static SelectBundleViewModel_Factory create(
      Provider<GetProvidersUseCase> getProvidersUseCaseProvider,
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider) {
    return new SelectBundleViewModel_Factory(getProvidersUseCaseProvider, getWalletBalanceUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds both use cases can build a view model without any
   * providers. The argument order must match the constructor: GetProvidersUseCase first, then
   * ObserveWalletBalanceUseCase.
   */
  public static SelectBundleViewModel newInstance(GetProvidersUseCase getProvidersUseCase,
      ObserveWalletBalanceUseCase getWalletBalanceUseCase) {
    return new SelectBundleViewModel(getProvidersUseCase, getWalletBalanceUseCase);
  }
}
