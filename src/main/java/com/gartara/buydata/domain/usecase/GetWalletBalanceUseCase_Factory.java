/*
 * Supplies GetWalletBalanceUseCase instances from a WalletDependencies provider: get() resolves
 * the provider and forwards the result to newInstance, which calls the constructor. create is the
 * static way to build this factory from a provider.
 */
package com.gartara.buydata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class GetWalletBalanceUseCase_Factory implements Factory<GetWalletBalanceUseCase> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public GetWalletBalanceUseCase_Factory(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetWalletBalanceUseCase get() {
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static GetWalletBalanceUseCase_Factory create(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new GetWalletBalanceUseCase_Factory(legacyBridgeManagerProvider);
  }

  /**
   * Lets callers that already hold a WalletDependencies build the use case without a provider.
   */
  public static GetWalletBalanceUseCase newInstance(WalletDependencies legacyBridgeManager) {
    return new GetWalletBalanceUseCase(legacyBridgeManager);
  }
}
