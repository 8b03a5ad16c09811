/*
 * Sets PayActivity's kycManager field. injectMembers resolves the KYCManager provider on each call
 * and hands the value to setKycManager, which can also be called directly with a value already in
 * hand.
 */
package app.di.payment;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.PayActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayActivityInjector implements MembersInjector<PayActivity> {

    private final Provider<KYCManager> kycManagerProvider;

    public PayActivityInjector(Provider<KYCManager> kycManagerProvider) {
        this.kycManagerProvider = kycManagerProvider;
    }

    @Override
    public void injectMembers(PayActivity instance) {
        setKycManager(instance, kycManagerProvider.get());
    }

    /**
     * Injects the kycManager field.
     */
    public static void setKycManager(PayActivity instance, KYCManager manager) {
        instance.kycManager = manager;
    }
}
