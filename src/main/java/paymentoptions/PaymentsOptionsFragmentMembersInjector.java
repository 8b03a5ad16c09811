/*
 * Fills PaymentsOptionsFragment's walletDependencies field. injectMembers asks the provider for a
 * WalletDependencies value and assigns it through the static injectWalletDependencies, which can
 * also be called alone when a value is already at hand.
 */
package paymentoptions;

import com.gartara.bills_payments.presentation.ui.payments_options.PaymentsOptionsFragment;
import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentsOptionsFragmentMembersInjector implements MembersInjector<PaymentsOptionsFragment> {
  private final Provider<WalletDependencies> walletDependenciesProvider;

  public PaymentsOptionsFragmentMembersInjector(Provider<WalletDependencies> walletDependenciesProvider) {
    this.walletDependenciesProvider = walletDependenciesProvider;
  }

  public static MembersInjector<PaymentsOptionsFragment> create(Provider<WalletDependencies> walletDependenciesProvider) {
    return new PaymentsOptionsFragmentMembersInjector(walletDependenciesProvider);
  }

  @Override
  public void injectMembers(PaymentsOptionsFragment instance) {
    injectWalletDependencies(instance, walletDependenciesProvider.get());
  }

  public static void injectWalletDependencies(PaymentsOptionsFragment instance, WalletDependencies walletDependencies) {
    // This is a direct field write from another package, so the fragment's field has to stay
    // public. Any earlier value is replaced.
    instance.walletDependencies = walletDependencies;
  }
}
