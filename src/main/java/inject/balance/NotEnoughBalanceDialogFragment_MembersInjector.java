package inject.balance;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

public final class NotEnoughBalanceDialogFragment_MembersInjector implements MembersInjector<NotEnoughBalanceDialogFragment> {
  /**
   * Sets navigator on the dialog fragment directly. Any earlier value is replaced.
   */
  public static void injectMembers(NotEnoughBalanceDialogFragment instance,
      WalletDependencies walletNavigator) {
    instance.navigator = walletNavigator;
  }
}
