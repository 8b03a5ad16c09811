/*
 * Dagger-android member injector for ThirdPartyEnterPhoneFragment; its nested Builder creates one
 * from the fragment instance it is given.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.enter_phone.third_party.ThirdPartyEnterPhoneFragment;

import dagger.android.AndroidInjector;

public interface ThirdPartyEnterPhoneFragmentSubcomponent
    extends AndroidInjector<ThirdPartyEnterPhoneFragment> {
  interface Builder extends AndroidInjector.Factory<ThirdPartyEnterPhoneFragment> {}
}
