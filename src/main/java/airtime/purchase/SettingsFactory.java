/*
 * Builds a PurchaseDataUseCase for Dagger from a BalanceApi and a WalletDependencies, and pulls
 * each from its provider on every get() call.
 */
package airtime.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet5.BalanceApi;

import app.wallet10.WalletDependencies;

public final class SettingsFactory implements Factory<PurchaseDataUseCase> {
  private final Provider<BalanceApi> firstProvider;

  private final Provider<WalletDependencies> secondProvider;

  public SettingsFactory(Provider<BalanceApi> firstProvider,
      Provider<WalletDependencies> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SettingsFactory create(Provider<BalanceApi> firstProvider,
      Provider<WalletDependencies> secondProvider) {
    return new SettingsFactory(firstProvider, secondProvider);
  }

  /**
   * This static builder lets callers that already hold both dependencies skip the providers, and
   * it passes them to the constructor in the same order.
   */
  public static PurchaseDataUseCase newInstance(BalanceApi first, WalletDependencies second) {
    return new PurchaseDataUseCase(first, second);
  }

  @Override
  public PurchaseDataUseCase get() {
    // Both providers are asked again on each call, so every call returns a new use case.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
