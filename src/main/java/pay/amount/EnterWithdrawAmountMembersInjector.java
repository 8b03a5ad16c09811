package pay.amount;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment;

import dagger.MembersInjector;

public final class EnterWithdrawAmountMembersInjector implements MembersInjector<EnterWithdrawAmountFragment> {
    /**
     * Writes the KYC manager field directly; called after the fragment exists and before it uses
     * the field.
     */
    public static void injectKycManager(EnterWithdrawAmountFragment fragment, KYCManager kycManager) {
        fragment.kycManager = kycManager;
    }
}
