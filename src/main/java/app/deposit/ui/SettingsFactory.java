/*
 * Builds a LegacyBridgeHolder from the WalletDependencies supplied by the stored provider; each
 * get() resolves the provider again and returns a new holder.
 */
package app.deposit.ui;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<LegacyBridgeHolder> {
  private final Provider<WalletDependencies> presenterProvider;

  public SettingsFactory(Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LegacyBridgeHolder get() {
    // Whether holders share one WalletDependencies depends on the scope behind presenterProvider,
    // not on this factory.
    return newInstance(presenterProvider.get());
  }

  public static SettingsFactory create(Provider<WalletDependencies> presenterProvider) {
    return new SettingsFactory(presenterProvider);
  }

  public static LegacyBridgeHolder newInstance(WalletDependencies presenter) {
    return new LegacyBridgeHolder(presenter);
  }
}
