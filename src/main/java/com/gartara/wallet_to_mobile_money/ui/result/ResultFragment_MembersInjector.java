/*
 * Fills a ResultFragment's legacyBridgeManager: the provider kept by create or the constructor is
 * asked once per injectMembers call, and its value goes through the static setter into the field.
 */
package com.gartara.wallet_to_mobile_money.ui.result;

import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the result screen's wallet bridge, which closes the flow.
 */
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ResultFragment_MembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<ResultFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ResultFragment_MembersInjector(legacyBridgeManagerProvider);
  }

  /**
   * Nothing is checked: whatever the provider returns, null included, is written as is.
   */
  @Override
  public void injectMembers(ResultFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * Needs legacyBridgeManager to be reachable from this package.
   */
  public static void injectLegacyBridgeManager(ResultFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
