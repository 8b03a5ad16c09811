package bills.select_amount;

import app.wallet10.WalletDependencies;

import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment;

import dagger.MembersInjector;

public final class LoanSelectAmountFragmentMembersInjector implements MembersInjector<LoanSelectAmountFragment> {
  /**
   * Writes the fragment's presenter field directly, so the fragment has no presenter from this
   * path until this call has run.
   */
  public static void injectPresenter(LoanSelectAmountFragment instance,
      WalletDependencies presenter) {
    instance.presenter = presenter;
  }
}
