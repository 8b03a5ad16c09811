/*
 * Dagger-android member injector for LoanSelectAmountFragment; its nested Builder creates one from
 * the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment;

import dagger.android.AndroidInjector;

public interface LoanSelectAmountFragmentSubcomponent
    extends AndroidInjector<LoanSelectAmountFragment> {
  interface Builder extends AndroidInjector.Factory<LoanSelectAmountFragment> {}
}
