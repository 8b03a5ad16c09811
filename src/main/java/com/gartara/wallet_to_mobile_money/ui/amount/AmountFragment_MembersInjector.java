/*
 * Hands an AmountFragment its WalletDependencies: the static create wraps a provider, and
 * injectMembers asks that provider once per call and writes the result into the fragment's
 * legacyBridgeManager field.
 */
package com.gartara.wallet_to_mobile_money.ui.amount;

import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the amount screen's wallet bridge (its balance view's host).
 */
public final class AmountFragment_MembersInjector implements MembersInjector<AmountFragment> {
  /**
   * Read only when injectMembers runs, not at construction, so the value comes from the provider
   * at injection time.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public AmountFragment_MembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<AmountFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new AmountFragment_MembersInjector(legacyBridgeManagerProvider);
  }

  @Override
  public void injectMembers(AmountFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * Writes the field directly, so legacyBridgeManager must stay non-private for this same-package
   * class to compile.
   */
  public static void injectLegacyBridgeManager(AmountFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
