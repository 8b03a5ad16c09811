/*
 * Dagger-android member injector for BillPaymentsResultFragment; its nested Builder creates one
 * from the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;

import dagger.android.AndroidInjector;

public interface BillPaymentsResultFragmentSubcomponent
    extends AndroidInjector<BillPaymentsResultFragment> {
  interface Builder extends AndroidInjector.Factory<BillPaymentsResultFragment> {}
}
