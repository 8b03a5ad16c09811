package pay.amount;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment;

import ot.b_2;

public final class EnterWithdrawAmountMembersInjector implements b_2<EnterWithdrawAmountFragment> {
    /**
     * Writes the KYC manager field directly; called after the fragment exists and before it uses
     * the field.
     */
    public static void injectKycManager(EnterWithdrawAmountFragment fragment, KYCManager kycManager) {
        fragment.kycManager = kycManager;
    }
}
