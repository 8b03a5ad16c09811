/*
 * Sets the walletDependencies field on an already constructed LoanSelectAmountFragment:
 * injectMembers() resolves the provider on each call and writes the result straight into the
 * field.
 */
package bills.select_amount;

import app.wallet10.WalletDependencies;

import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoanSelectAmountFragmentMembersInjector implements MembersInjector<LoanSelectAmountFragment> {
  private final Provider<WalletDependencies> presenterProvider;

  public LoanSelectAmountFragmentMembersInjector(Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanSelectAmountFragment> create(Provider<WalletDependencies> presenterProvider) {
    return new LoanSelectAmountFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanSelectAmountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Other injectors can call this with a value already in hand; it must run before the fragment
   * reads walletDependencies, and a later call overwrites the earlier value.
   */
  public static void injectPresenter(LoanSelectAmountFragment instance,
      WalletDependencies presenter) {
    instance.walletDependencies = presenter;
  }
}
