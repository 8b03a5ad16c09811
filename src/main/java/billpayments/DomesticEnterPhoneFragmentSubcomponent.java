/*
 * Dagger-android member injector for DomesticEnterPhoneFragment; its nested Builder creates one
 * from the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.enter_phone.domestic.DomesticEnterPhoneFragment;

import dagger.android.AndroidInjector;

public interface DomesticEnterPhoneFragmentSubcomponent
    extends AndroidInjector<DomesticEnterPhoneFragment> {
  interface Builder extends AndroidInjector.Factory<DomesticEnterPhoneFragment> {}
}
