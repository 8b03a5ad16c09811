/*
 * Dagger-android member injector for NoBalanceEnoughForLoanFragment; its nested Builder creates
 * one from the fragment instance it is given.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceEnoughForLoanFragment;

import dagger.android.AndroidInjector;

public interface NoBalanceEnoughForLoanFragmentSubcomponent
    extends AndroidInjector<NoBalanceEnoughForLoanFragment> {
  interface Builder extends AndroidInjector.Factory<NoBalanceEnoughForLoanFragment> {}
}
