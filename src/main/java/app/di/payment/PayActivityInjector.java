package app.di.payment;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.PayActivity;

import ot.b_2;

/**
 * Assigns PayActivity fields from static helpers.
 */
public final class PayActivityInjector implements b_2<PayActivity> {

    /**
     * Injects the kycManager field.
     */
    public static void setKycManager(PayActivity instance, KYCManager manager) {
        // Stored as given, with no null check.
        instance.kycManager = manager;
    }
}
