/*
 * Builds GetSupportInfoUseCase objects from a WalletDependencies value. The provider is stored at
 * construction and resolved in get(), and the result goes through newInstance to the constructor.
 */
package com.gartara.auth.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class GetSupportInfoUseCase_Factory implements Factory<GetSupportInfoUseCase> {
  /**
   * Holds the Provider<WalletDependencies> whose value becomes the use case's only constructor
   * argument.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public GetSupportInfoUseCase_Factory(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetSupportInfoUseCase get() {
    // A new use case on each call.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static GetSupportInfoUseCase_Factory create(
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new GetSupportInfoUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static GetSupportInfoUseCase newInstance(
      WalletDependencies legacyBridgeManager) {
    return new GetSupportInfoUseCase(legacyBridgeManager);
  }
}
