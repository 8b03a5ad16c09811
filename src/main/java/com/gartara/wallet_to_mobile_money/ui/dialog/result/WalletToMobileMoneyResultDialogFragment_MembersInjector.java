/*
 * Fills a WalletToMobileMoneyResultDialogFragment's legacyBridgeManager field: create or the
 * constructor keeps a WalletDependencies provider, and injectMembers takes one value from it per
 * call and passes it to the static setter.
 */
package com.gartara.wallet_to_mobile_money.ui.dialog.result;

import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the result dialog's wallet bridge, which leads back home.
 */
public final class WalletToMobileMoneyResultDialogFragment_MembersInjector implements MembersInjector<WalletToMobileMoneyResultDialogFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public WalletToMobileMoneyResultDialogFragment_MembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<WalletToMobileMoneyResultDialogFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new WalletToMobileMoneyResultDialogFragment_MembersInjector(legacyBridgeManagerProvider);
  }

  /**
   * Calling this again on the same dialog asks the provider anew and overwrites the earlier value.
   */
  @Override
  public void injectMembers(WalletToMobileMoneyResultDialogFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * Static so a value can be set without a provider; the plain field write needs a non-private
   * field.
   */
  public static void injectLegacyBridgeManager(WalletToMobileMoneyResultDialogFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
