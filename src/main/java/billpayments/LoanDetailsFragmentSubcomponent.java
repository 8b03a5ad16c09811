/*
 * Dagger-android member injector for LoanDetailsFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.bike_loans.details.LoanDetailsFragment;

import dagger.android.AndroidInjector;

public interface LoanDetailsFragmentSubcomponent
    extends AndroidInjector<LoanDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<LoanDetailsFragment> {}
}
