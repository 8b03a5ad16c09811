package airtime.purchase;

import rt.e_2;

import xt.a_2;

import app.wallet5.BalanceApi;

import app.wallet10.WalletDependencies;

/**
 * Each get() builds a new PurchaseDataUseCase, pulling fresh values from both providers.
 */
public final class SettingsFactory implements e_2<PurchaseDataUseCase> {
  private final a_2<BalanceApi> firstProvider;

  private final a_2<WalletDependencies> secondProvider;

  public SettingsFactory(a_2<BalanceApi> firstProvider,
      a_2<WalletDependencies> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SettingsFactory create(a_2<BalanceApi> firstProvider,
      a_2<WalletDependencies> secondProvider) {
    return new SettingsFactory(firstProvider, secondProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies, without going through the providers.
   */
  public static PurchaseDataUseCase newInstance(BalanceApi first, WalletDependencies second) {
    return new PurchaseDataUseCase(first, second);
  }

  @Override
  public PurchaseDataUseCase get() {
    // Providers are queried in constructor argument order: balance first, then wallet
    // dependencies.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
