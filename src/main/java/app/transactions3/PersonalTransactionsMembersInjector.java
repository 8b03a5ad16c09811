package app.transactions3;

import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

/**
 * Sets the injected field on an already created fragment; the fragment is constructed elsewhere.
 */
public final class PersonalTransactionsMembersInjector implements MembersInjector<PersonalTransactionsFragment> {
  public static void injectConfig(PersonalTransactionsFragment instance, WalletDependencies config) {
    // The WalletDependencies value is stored in the field legacyBridgeManager, so that field holds
    // the config object.
    instance.legacyBridgeManager = config;
  }
}
