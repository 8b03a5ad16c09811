/*
 * Dagger-android member injector for OtherAmountDialogFragment; its nested Builder creates one
 * from the fragment instance it is given.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.payments_options.other_amount.OtherAmountDialogFragment;

import dagger.android.AndroidInjector;

public interface OtherAmountDialogFragmentSubcomponent
    extends AndroidInjector<OtherAmountDialogFragment> {
  interface Builder extends AndroidInjector.Factory<OtherAmountDialogFragment> {}
}
