/*
 * Injects three dependencies into a WalletFeaturesFragment, each as a dagger Lazy rather than a
 * resolved object, so none is created until the fragment first asks for it. injectMembers wraps
 * each stored Provider with DoubleCheck.lazy and hands the wrapper to a static setter that writes
 * the matching fragment field. The static setters can also be called directly with any Lazy.
 */
package app.injectors;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import com.gartara.wallet_interest_api.WalletInterestManager;

import meltefen.AirtimeDataHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * A {@link MembersInjector} that injected dependencies to {@link WalletFeaturesFragment} type object's instance.
 *
 * @see MembersInjector
 * @see WalletFeaturesFragment
 */
public final class WalletFeaturesInjector implements MembersInjector<WalletFeaturesFragment> {
  private final Provider<WalletInterestManager> walletInterestManagerProvider;

  private final Provider<KYCManager> kycManagerProvider;

  private final Provider<AirtimeDataHelper> airtimeDataHelperProvider;

  public WalletFeaturesInjector(Provider<WalletInterestManager> walletInterestManagerProvider, Provider<KYCManager> kycManagerProvider, Provider<AirtimeDataHelper> airtimeDataHelperProvider) {
    this.walletInterestManagerProvider = walletInterestManagerProvider;
    this.kycManagerProvider = kycManagerProvider;
    this.airtimeDataHelperProvider = airtimeDataHelperProvider;
  }

  public static MembersInjector<WalletFeaturesFragment> create(Provider<WalletInterestManager> walletInterestManagerProvider, Provider<KYCManager> kycManagerProvider, Provider<AirtimeDataHelper> airtimeDataHelperProvider) {
    return new WalletFeaturesInjector(walletInterestManagerProvider, kycManagerProvider, airtimeDataHelperProvider);
  }

  @Override
  public void injectMembers(WalletFeaturesFragment instance) {
    // A new DoubleCheck wrapper is made on every injectMembers call, so each fragment instance
    // caches its own value. The underlying Provider.get() runs at most once per wrapper, on the
    // first Lazy.get().
    injectWalletInterest(instance, DoubleCheck.lazy(walletInterestManagerProvider));
    injectKycManager(instance, DoubleCheck.lazy(kycManagerProvider));
    injectTracker(instance, DoubleCheck.lazy(airtimeDataHelperProvider));
  }

    /**
     * Despite its name, this writes the AirtimeDataHelper Lazy into the fragment's
     * analyticsServiceProvider field. injectMembers calls it last of the three setters.
     */
    public static void injectTracker(WalletFeaturesFragment instance,
            Lazy<AirtimeDataHelper> analyticsServiceProvider) {
        instance.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static void injectKycManager(WalletFeaturesFragment instance,
            Lazy<KYCManager> kycManagerProvider) {
        instance.kycManagerProvider = kycManagerProvider;
    }

    public static void injectWalletInterest(WalletFeaturesFragment instance,
            Lazy<WalletInterestManager> walletInterestManagerProvider) {
        instance.walletInterestManagerProvider = walletInterestManagerProvider;
    }
}
