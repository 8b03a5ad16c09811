/*
 * Dagger-android member injector for GlovoEnterPhoneFragment; its nested Builder creates one from
 * the given fragment instance.
 */
package billpayments;

import com.gartara.bills_payments.presentation.ui.enter_phone.glovo.GlovoEnterPhoneFragment;

import dagger.android.AndroidInjector;

public interface GlovoEnterPhoneFragmentSubcomponent
    extends AndroidInjector<GlovoEnterPhoneFragment> {
  interface Builder extends AndroidInjector.Factory<GlovoEnterPhoneFragment> {}
}
