package app.injectors;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import com.gartara.wallet_interest_api.WalletInterestManager;

import meltefen.AirtimeDataHelper;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * A {@link MembersInjector} that injected dependencies to {@link WalletFeaturesFragment} type object's instance.
 *
 * @see MembersInjector
 * @see WalletFeaturesFragment
 */
public final class WalletFeaturesInjector implements MembersInjector<WalletFeaturesFragment> {
    /**
     * The injected value is a Lazy, so the helper is created on first access by the fragment
     * rather than at injection time.
     */
    public static void injectTracker(WalletFeaturesFragment instance,
            Lazy<AirtimeDataHelper> analyticsServiceProvider) {
        instance.airtimeDataHelper = analyticsServiceProvider;
    }

    /**
     * These setters write fields directly, so the fields must stay non-private and of type Lazy
     * for this to compile.
     */
    public static void injectKycManager(WalletFeaturesFragment instance,
            Lazy<KYCManager> kycManagerProvider) {
        instance.kycManager = kycManagerProvider;
    }

    public static void injectWalletInterest(WalletFeaturesFragment instance,
            Lazy<WalletInterestManager> walletInterestManagerProvider) {
        instance.walletInterestManager = walletInterestManagerProvider;
    }
}
