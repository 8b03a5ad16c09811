/*
 * Dagger-android member injector for BillDetailsFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment;

import dagger.android.AndroidInjector;

public interface BillDetailsFragmentSubcomponent
    extends AndroidInjector<BillDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<BillDetailsFragment> {}
}
