package billresult;

import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;

import app.wallet10.WalletPresenter;

public final class BillPaymentsResultMembersInjector implements dagger.MembersInjector<BillPaymentsResultFragment> {
  /**
   * Writes the fragment's presenter field directly, so that field must not become private.
   */
  public static void injectPresenter(BillPaymentsResultFragment instance, WalletPresenter presenter) {
    instance.presenter = presenter;
  }
}
