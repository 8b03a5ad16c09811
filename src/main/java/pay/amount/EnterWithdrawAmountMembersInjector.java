/*
 * Supplies the KYCManager dependency of an EnterWithdrawAmountFragment. injectMembers fetches a
 * value from the stored provider and passes it to the static injectKycManager, which writes the
 * fragment's kycManager field directly.
 */
package pay.amount;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterWithdrawAmountMembersInjector implements MembersInjector<EnterWithdrawAmountFragment> {
    private final Provider<KYCManager> kycManagerProvider;

    public EnterWithdrawAmountMembersInjector(Provider<KYCManager> kycManagerProvider) {
        this.kycManagerProvider = kycManagerProvider;
    }

    @Override
    public void injectMembers(EnterWithdrawAmountFragment instance) {
        // A new provider lookup happens on each call; whether the result is shared depends on the
        // provider's scope.
        injectKycManager(instance, kycManagerProvider.get());
    }

    public static void injectKycManager(EnterWithdrawAmountFragment fragment, KYCManager kycManager) {
        fragment.kycManager = kycManager;
    }
}
