/*
 * Gives a SelectPayBeneficiaryByTextFragment its KYCManager by writing the kycManager field
 * directly, so that field must be visible outside the fragment's own package.
 */
package app.pay.kyc;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment;

import dagger.MembersInjector;

public final class TextFragmentKycInjector implements MembersInjector<SelectPayBeneficiaryByTextFragment> {
    public static void injectManager(SelectPayBeneficiaryByTextFragment selectPayBeneficiaryByTextFragment, KYCManager kYCManager) {
        selectPayBeneficiaryByTextFragment.kycManager = kYCManager;
    }
}
