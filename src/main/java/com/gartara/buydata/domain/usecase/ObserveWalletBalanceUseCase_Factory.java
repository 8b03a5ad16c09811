/*
 * Supplies ObserveWalletBalanceUseCase instances from a WalletDependencies provider: get()
 * resolves the provider and hands the value to newInstance, which invokes the constructor.
 */
package com.gartara.buydata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class ObserveWalletBalanceUseCase_Factory implements Factory<ObserveWalletBalanceUseCase> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ObserveWalletBalanceUseCase_Factory(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ObserveWalletBalanceUseCase get() {
    // Nothing is cached: every call resolves the provider again and constructs a new use case.
    // Callers that want a single shared instance must keep it themselves.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static ObserveWalletBalanceUseCase_Factory create(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ObserveWalletBalanceUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static ObserveWalletBalanceUseCase newInstance(WalletDependencies legacyBridgeManager) {
    return new ObserveWalletBalanceUseCase(legacyBridgeManager);
  }
}
