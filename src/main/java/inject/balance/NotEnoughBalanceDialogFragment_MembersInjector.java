/*
 * Fills in an existing NotEnoughBalanceDialogFragment by assigning a WalletDependencies value to
 * its walletDependencies field. The instance method fetches the value from walletNavigatorProvider
 * and delegates to the static method, which also serves callers that already hold the value.
 */
package inject.balance;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotEnoughBalanceDialogFragment_MembersInjector implements MembersInjector<NotEnoughBalanceDialogFragment> {
  private final Provider<WalletDependencies> walletNavigatorProvider;

  public NotEnoughBalanceDialogFragment_MembersInjector(Provider<WalletDependencies> walletNavigatorProvider) {
    this.walletNavigatorProvider = walletNavigatorProvider;
  }

  public static MembersInjector<NotEnoughBalanceDialogFragment> create(Provider<WalletDependencies> walletNavigatorProvider) {
    return new NotEnoughBalanceDialogFragment_MembersInjector(walletNavigatorProvider);
  }

  @Override
  public void injectMembers(NotEnoughBalanceDialogFragment instance) {
    // Each call fetches a new value from the provider, so repeated injection may replace the field
    // with a different object.
    injectMembers(instance, walletNavigatorProvider.get());
  }

  public static void injectMembers(NotEnoughBalanceDialogFragment instance,
      WalletDependencies walletNavigator) {
    // The parameter name differs from the field name; the value ends up in walletDependencies,
    // which must be public for this assignment to compile from this package.
    instance.walletDependencies = walletNavigator;
  }
}
