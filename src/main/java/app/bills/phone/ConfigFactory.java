/*
 * Builds a DomesticEnterPhoneViewModel from a WalletDependencies; get() fetches that dependency
 * from the provider at call time, while the static newInstance takes one already resolved.
 */
package app.bills.phone;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<DomesticEnterPhoneViewModel> {
  private final Provider<WalletDependencies> provider;

  public ConfigFactory(Provider<WalletDependencies> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<WalletDependencies> provider) {
    return new ConfigFactory(provider);
  }

  public static DomesticEnterPhoneViewModel newInstance(WalletDependencies configRepository) {
    return new DomesticEnterPhoneViewModel(configRepository);
  }

  @Override
  public DomesticEnterPhoneViewModel get() {
    // A new view model is built on every call, with the WalletDependencies fetched at that moment
    // rather than when the factory was created.
    return newInstance(provider.get());
  }
}
