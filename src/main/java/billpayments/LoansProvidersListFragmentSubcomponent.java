/*
 * Dagger-android member injector for LoansProvidersListFragment; its nested Builder creates one
 * from the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.bike_loans.LoansProvidersListFragment;

import dagger.android.AndroidInjector;

public interface LoansProvidersListFragmentSubcomponent
    extends AndroidInjector<LoansProvidersListFragment> {
  interface Builder extends AndroidInjector.Factory<LoansProvidersListFragment> {}
}
