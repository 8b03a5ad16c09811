/*
 * Injects a WalletPresenter into BillPaymentsResultFragment by assigning its presenter field
 * directly. injectMembers fetches a presenter from the provider on every call, and the static
 * injectPresenter lets other code set one it already has.
 */
package billresult;

import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;

import app.wallet10.WalletPresenter;

import javax.inject.Provider;

public final class BillPaymentsResultMembersInjector implements dagger.MembersInjector<BillPaymentsResultFragment> {
  private final Provider<WalletPresenter> presenterProvider;

  public BillPaymentsResultMembersInjector(Provider<WalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillPaymentsResultFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BillPaymentsResultFragment instance, WalletPresenter presenter) {
    instance.presenter = presenter;
  }
}
