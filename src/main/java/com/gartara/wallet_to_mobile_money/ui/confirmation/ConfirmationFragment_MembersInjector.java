/*
 * Supplies a ConfirmationFragment in this package with its WalletDependencies: injectMembers pulls
 * one value from the provider given to create or the constructor and assigns it to
 * legacyBridgeManager.
 */
package com.gartara.wallet_to_mobile_money.ui.confirmation;

import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the confirmation screen's wallet bridge (balance view host and PIN dialog).
 */
public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  /**
   * Stores the provider as given; a null provider only fails when injectMembers calls get on it.
   */
  public ConfirmationFragment_MembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ConfirmationFragment_MembersInjector(legacyBridgeManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * Assigns directly, so the field must be visible within this package.
   */
  public static void injectLegacyBridgeManager(ConfirmationFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
