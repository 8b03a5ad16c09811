package app.di.payment;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.PayActivity;

import dagger.MembersInjector;

/**
 * Assigns PayActivity fields from static helpers.
 */
public final class PayActivityInjector implements MembersInjector<PayActivity> {

    /**
     * Injects the kycManager field.
     */
    public static void setKycManager(PayActivity instance, KYCManager manager) {
        // Stored as given, with no null check.
        instance.kycManager = manager;
    }
}
