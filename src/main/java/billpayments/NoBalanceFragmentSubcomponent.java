/*
 * Dagger-android member injector for NoBalanceFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceFragment;

import dagger.android.AndroidInjector;

public interface NoBalanceFragmentSubcomponent
    extends AndroidInjector<NoBalanceFragment> {
  interface Builder extends AndroidInjector.Factory<NoBalanceFragment> {}
}
