/*
 * Dagger-android member injector for LoanConfirmationFragment; its nested Builder creates one from
 * the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment;

import dagger.android.AndroidInjector;

public interface LoanConfirmationFragmentSubcomponent
    extends AndroidInjector<LoanConfirmationFragment> {
  interface Builder extends AndroidInjector.Factory<LoanConfirmationFragment> {}
}
