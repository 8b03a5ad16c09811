/*
 * Injects dependencies into a ShareBeneficiaryByPhoneFragment; the nested Builder is the
 * AndroidInjector.Factory that creates this injector from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment;
import dagger.android.AndroidInjector;

public interface ShareBeneficiaryByPhoneFragmentSubcomponent extends AndroidInjector<ShareBeneficiaryByPhoneFragment> {
  interface Builder extends AndroidInjector.Factory<ShareBeneficiaryByPhoneFragment> {}
}
