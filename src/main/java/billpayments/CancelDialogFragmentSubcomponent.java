/*
 * Dagger-android member injector for CancelDialogFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.bill_details.cancel.CancelDialogFragment;

import dagger.android.AndroidInjector;

public interface CancelDialogFragmentSubcomponent
    extends AndroidInjector<CancelDialogFragment> {
  interface Builder extends AndroidInjector.Factory<CancelDialogFragment> {}
}
