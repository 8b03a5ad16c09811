/*
 * Dagger-android member injector for BillPaymentsActivity; its nested Builder creates it from an
 * activity instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity;

import dagger.android.AndroidInjector;

public interface BillPaymentsActivitySubcomponent
    extends AndroidInjector<BillPaymentsActivity> {
  interface Builder extends AndroidInjector.Factory<BillPaymentsActivity> {}
}
