/*
 * Dagger-android member injector for PaymentsOptionsFragment; its nested Builder creates one from
 * the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.payments_options.PaymentsOptionsFragment;

import dagger.android.AndroidInjector;

public interface PaymentsOptionsFragmentSubcomponent
    extends AndroidInjector<PaymentsOptionsFragment> {
  interface Builder extends AndroidInjector.Factory<PaymentsOptionsFragment> {}
}
