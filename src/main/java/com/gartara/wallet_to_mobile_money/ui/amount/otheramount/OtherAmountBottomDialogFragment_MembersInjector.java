/*
 * Gives an OtherAmountBottomDialogFragment its WalletDependencies: create wraps a provider, and
 * each injectMembers call takes one value from it and stores it in the fragment's
 * currencyFormatter field.
 */
package com.gartara.wallet_to_mobile_money.ui.amount.otheramount;

import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the other amount dialog's wallet bridge (its balance view's host).
 */
public final class OtherAmountBottomDialogFragment_MembersInjector implements MembersInjector<OtherAmountBottomDialogFragment> {
  /**
   * Nothing is taken from this provider until injectMembers runs.
   */
  private final Provider<WalletDependencies> currencyFormatterProvider;

  public OtherAmountBottomDialogFragment_MembersInjector(Provider<WalletDependencies> currencyFormatterProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<OtherAmountBottomDialogFragment> create(Provider<WalletDependencies> currencyFormatterProvider) {
    return new OtherAmountBottomDialogFragment_MembersInjector(currencyFormatterProvider);
  }

  @Override
  public void injectMembers(OtherAmountBottomDialogFragment instance) {
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Can be called without a provider, for example with a test double; the direct field write means
   * currencyFormatter cannot be private.
   */
  public static void injectCurrencyFormatter(OtherAmountBottomDialogFragment instance, WalletDependencies currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
