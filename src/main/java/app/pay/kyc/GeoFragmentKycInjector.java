/*
 * Sets the KYCManager on a SelectPayBeneficiaryByGeoFragment by direct field assignment, so the
 * fragment's kycManager field must be accessible from this package.
 */
package app.pay.kyc;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment;

import dagger.MembersInjector;

public final class GeoFragmentKycInjector implements MembersInjector<SelectPayBeneficiaryByGeoFragment> {
    public static void injectManager(SelectPayBeneficiaryByGeoFragment selectPayBeneficiaryByGeoFragment, KYCManager kYCManager) {
        selectPayBeneficiaryByGeoFragment.kycManager = kYCManager;
    }
}
