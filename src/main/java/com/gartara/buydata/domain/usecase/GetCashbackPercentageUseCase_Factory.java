/*
 * Supplies GetCashbackPercentageUseCase instances built from a WalletDependencies object: get()
 * resolves the stored provider and passes the result to newInstance, which calls the constructor.
 */
package com.gartara.buydata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class GetCashbackPercentageUseCase_Factory implements Factory<GetCashbackPercentageUseCase> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public GetCashbackPercentageUseCase_Factory(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetCashbackPercentageUseCase get() {
    // The provider is queried on every get() call and a new use case is constructed each time, so
    // no instance is cached in this factory.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static GetCashbackPercentageUseCase_Factory create(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new GetCashbackPercentageUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static GetCashbackPercentageUseCase newInstance(WalletDependencies legacyBridgeManager) {
    return new GetCashbackPercentageUseCase(legacyBridgeManager);
  }
}
