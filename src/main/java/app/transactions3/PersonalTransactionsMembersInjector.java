/*
 * Supplies a PersonalTransactionsFragment with a WalletDependencies value. injectMembers asks the
 * provider on each call and passes the result to the static injectConfig, which does the write.
 */
package app.transactions3;

import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalTransactionsMembersInjector implements MembersInjector<PersonalTransactionsFragment> {
  private final Provider<WalletDependencies> configProvider;

  public PersonalTransactionsMembersInjector(Provider<WalletDependencies> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(PersonalTransactionsFragment instance) {
    injectConfig(instance, configProvider.get());
  }
  /**
   * The value is written to the field legacyBridgeManager, so that field must be assignable from
   * WalletDependencies; a null fragment throws NullPointerException.
   */
  public static void injectConfig(PersonalTransactionsFragment instance, WalletDependencies config) {
    instance.legacyBridgeManager = config;
  }
}
