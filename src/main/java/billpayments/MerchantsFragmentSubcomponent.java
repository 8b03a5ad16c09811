/*
 * Dagger-android member injector for MerchantsFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment;

import dagger.android.AndroidInjector;

public interface MerchantsFragmentSubcomponent
    extends AndroidInjector<MerchantsFragment> {
  interface Builder extends AndroidInjector.Factory<MerchantsFragment> {}
}
