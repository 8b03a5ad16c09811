/*
 * Dagger-android member injector for AreasDialogFragment; its nested Builder creates it from a
 * fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.customer_ref.areas.AreasDialogFragment;

import dagger.android.AndroidInjector;

public interface AreasDialogFragmentSubcomponent
    extends AndroidInjector<AreasDialogFragment> {
  interface Builder extends AndroidInjector.Factory<AreasDialogFragment> {}
}
