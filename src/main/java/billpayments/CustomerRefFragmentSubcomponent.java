/*
 * Dagger-android member injector for CustomerRefFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.customer_ref.CustomerRefFragment;

import dagger.android.AndroidInjector;

public interface CustomerRefFragmentSubcomponent
    extends AndroidInjector<CustomerRefFragment> {
  interface Builder extends AndroidInjector.Factory<CustomerRefFragment> {}
}
