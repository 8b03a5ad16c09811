package inject.balance;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

public final class NoBalanceFragment_MembersInjector implements MembersInjector<NoBalanceFragment> {
  /**
   * Overwrites the fragment's navigator field directly, so it must not be private.
   */
  public static void injectMembers(NoBalanceFragment instance, WalletDependencies walletNavigator) {
    instance.navigator = walletNavigator;
  }
}
