package app.enums;

import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment;

import app.wallet10.WalletDependencies;

public final class BillDetailsFragmentMembersInjector
    implements dagger.MembersInjector<BillDetailsFragment> {

  /**
   * The field is assigned directly, so component must stay non-private.
   */
  public static void injectPresenter(
      BillDetailsFragment instance, WalletDependencies presenter) {
    instance.component = presenter;
  }
}
