package app.deposit.ui;

import app.wallet10.WalletDependencies;

import rt.e_2;

import xt.a_2;

/**
 * Each get() resolves WalletDependencies again and wraps it in a new LegacyBridgeHolder.
 */
public final class SettingsFactory implements e_2<LegacyBridgeHolder> {
  private final a_2<WalletDependencies> presenterProvider;

  public SettingsFactory(a_2<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LegacyBridgeHolder get() {
    return newInstance(presenterProvider.get());
  }

  public static SettingsFactory create(a_2<WalletDependencies> presenterProvider) {
    return new SettingsFactory(presenterProvider);
  }

  public static LegacyBridgeHolder newInstance(WalletDependencies presenter) {
    return new LegacyBridgeHolder(presenter);
  }
}
