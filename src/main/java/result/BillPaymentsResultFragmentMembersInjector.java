/*
 * Sets BillPaymentsResultFragment's walletDependencies. injectMembers takes one value from the
 * provider per call and hands it to injectWalletDependencies, the static setter that code with an
 * existing WalletDependencies can call directly.
 */
package result;

import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;
import app.wallet10.WalletDependencies;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPaymentsResultFragmentMembersInjector implements MembersInjector<BillPaymentsResultFragment> {
  private final Provider<WalletDependencies> walletDependenciesProvider;

  public BillPaymentsResultFragmentMembersInjector(Provider<WalletDependencies> walletDependenciesProvider) {
    this.walletDependenciesProvider = walletDependenciesProvider;
  }

  public static MembersInjector<BillPaymentsResultFragment> create(Provider<WalletDependencies> walletDependenciesProvider) {
    return new BillPaymentsResultFragmentMembersInjector(walletDependenciesProvider);
  }

  @Override
  public void injectMembers(BillPaymentsResultFragment instance) {
    injectWalletDependencies(instance, walletDependenciesProvider.get());
  }

  public static void injectWalletDependencies(BillPaymentsResultFragment instance, WalletDependencies walletDependencies) {
    // This is a plain field write across packages, so the fragment's field has to be public; any
    // earlier value is overwritten.
    instance.walletDependencies = walletDependencies;
  }
}
