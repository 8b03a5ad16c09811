/*
 * Fills in a NoBalanceFragment that already exists by assigning a WalletDependencies value to its
 * navigator field. The instance form fetches the value from the provider and delegates to the
 * static form, which callers can also use with a value they already hold.
 */
package inject.balance;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NoBalanceFragment_MembersInjector implements MembersInjector<NoBalanceFragment> {
  private final Provider<WalletDependencies> walletNavigatorProvider;

  public NoBalanceFragment_MembersInjector(Provider<WalletDependencies> walletNavigatorProvider) {
    this.walletNavigatorProvider = walletNavigatorProvider;
  }

  public static MembersInjector<NoBalanceFragment> create(Provider<WalletDependencies> walletNavigatorProvider) {
    return new NoBalanceFragment_MembersInjector(walletNavigatorProvider);
  }

  @Override
  public void injectMembers(NoBalanceFragment instance) {
    // The provider is asked again on each injectMembers call, so injecting twice can assign a
    // different object if the provider does not cache.
    injectMembers(instance, walletNavigatorProvider.get());
  }

  public static void injectMembers(NoBalanceFragment instance, WalletDependencies walletNavigator) {
    // This assignment compiles from another package only because the navigator field is public. A
    // later call overwrites the earlier value.
    instance.navigator = walletNavigator;
  }
}
