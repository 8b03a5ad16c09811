/*
 * Fills ten fields of a HomeFragment from ten providers. injectMembers resolves every provider
 * once per call, in declaration order, and passes each value to a static setter that writes one
 * field. The setters can also be used on their own with values already resolved. Nothing is cached
 * between calls, so injecting the same fragment twice overwrites all ten fields with whatever the
 * providers return at that time.
 */
package app.di.ui2;

import meltefen.AirtimeDataHelper;

import com.gartara.auth_api.AuthManager;
import com.gartara.dradavel_api.DradaVelManager;
import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.main.contents.home.HomeFragment;
import com.gartara.wallet_interest_api.WalletInterestManager;

import app.core3.BillPaymentsManager;

import app.realtime.GpsStatusReceiver;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.wallet10.WalletDependencies;

import app.location.GpsLocationFetcher;

import app.elnelor.ElneLorComponent;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
  /**
   * Feeds gpsStatusReceiver through setPromoProvider.
   */
  private final Provider<GpsStatusReceiver> promoProviderProvider;

  private final Provider<WalletInterestManager> walletInterestManagerProvider;

  /**
   * Feeds billPaymentsManager through setHomeViewModel.
   */
  private final Provider<BillPaymentsManager> managerProvider;

  private final Provider<WalletDependencies> walletDependenciesProvider;

  private final Provider<KYCManager> kycManagerProvider;

  private final Provider<DradaVelManager> dradaVelManagerProvider;

  /**
   * Feeds elneLorComponent through setEventLogger.
   */
  private final Provider<ElneLorComponent> elneLorComponentProvider;

  /**
   * Feeds airtimeDataHelper through setHomeNavigator.
   */
  private final Provider<AirtimeDataHelper> airtimeDataHelperProvider;

  /**
   * Feeds gpsLocationFetcher through setRideTracker.
   */
  private final Provider<GpsLocationFetcher> locationFetcherProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Parameters are stored as given, with no null check, so a null provider fails only when
   * injectMembers calls it.
   */
  public HomeFragmentInjector(Provider<GpsStatusReceiver> promoProviderProvider, Provider<WalletInterestManager> walletInterestManagerProvider, Provider<BillPaymentsManager> managerProvider, Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider, Provider<DradaVelManager> dradaVelManagerProvider, Provider<ElneLorComponent> elneLorComponentProvider, Provider<AirtimeDataHelper> airtimeDataHelperProvider, Provider<GpsLocationFetcher> locationFetcherProvider, Provider<AuthManager> authManagerProvider) {
    this.promoProviderProvider = promoProviderProvider;
    this.walletInterestManagerProvider = walletInterestManagerProvider;
    this.managerProvider = managerProvider;
    this.walletDependenciesProvider = walletDependenciesProvider;
    this.kycManagerProvider = kycManagerProvider;
    this.dradaVelManagerProvider = dradaVelManagerProvider;
    this.elneLorComponentProvider = elneLorComponentProvider;
    this.airtimeDataHelperProvider = airtimeDataHelperProvider;
    this.locationFetcherProvider = locationFetcherProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<HomeFragment>, so the caller holds only the
   * interface.
   */
  public static MembersInjector<HomeFragment> create(Provider<GpsStatusReceiver> promoProviderProvider, Provider<WalletInterestManager> walletInterestManagerProvider, Provider<BillPaymentsManager> managerProvider, Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider, Provider<DradaVelManager> dradaVelManagerProvider, Provider<ElneLorComponent> elneLorComponentProvider, Provider<AirtimeDataHelper> airtimeDataHelperProvider, Provider<GpsLocationFetcher> locationFetcherProvider, Provider<AuthManager> authManagerProvider) {
    return new HomeFragmentInjector(promoProviderProvider, walletInterestManagerProvider, managerProvider, walletDependenciesProvider, kycManagerProvider, dradaVelManagerProvider, elneLorComponentProvider, airtimeDataHelperProvider, locationFetcherProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are written one by one in this order. If a provider throws partway, for example at
    // the fifth call, the first four fields stay set and the remaining six keep their previous
    // values.
    setPromoProvider(instance, promoProviderProvider.get());
    setWalletInterestManager(instance, walletInterestManagerProvider.get());
    setHomeViewModel(instance, managerProvider.get());
    setWalletRepository(instance, walletDependenciesProvider.get());
    setKycManager(instance, kycManagerProvider.get());
    setDradaVelManager(instance, dradaVelManagerProvider.get());
    setEventLogger(instance, elneLorComponentProvider.get());
    setHomeNavigator(instance, airtimeDataHelperProvider.get());
    setRideTracker(instance, locationFetcherProvider.get());
    setAuthManager(instance, authManagerProvider.get());
  }


    /**
     * Injects the gpsStatusReceiver field.
     */
    public static void setPromoProvider(HomeFragment instance, GpsStatusReceiver promoProvider) {
        // HomeFragment sits in another package, so each field these setters write has to be public
        // for the assignment to compile.
        instance.gpsStatusReceiver = promoProvider;
    }

    /**
     * Injects the walletInterestManager field.
     */
    public static void setWalletInterestManager(HomeFragment instance,
            WalletInterestManager walletInterestManager) {
        // This is a plain assignment: passing null clears the field, and nothing checks whether a
        // value is already present.
        instance.walletInterestManager = walletInterestManager;
    }

    /**
     * Injects the billPaymentsManager field.
     */
    public static void setHomeViewModel(HomeFragment instance, BillPaymentsManager manager) {
        // injectMembers calls this with the value from managerProvider.
        instance.billPaymentsManager = manager;
    }

    /**
     * Injects the walletDependencies field.
     */
    public static void setWalletRepository(HomeFragment instance, WalletDependencies walletDependencies) {
        instance.walletDependencies = walletDependencies;
    }

    /**
     * Injects the kycManager field.
     */
    public static void setKycManager(HomeFragment instance, KYCManager manager) {
        // This is the same KYCManager type that PayActivityInjector writes into PayActivity.
        // Whether both receive one shared object depends on how the provider is bound.
        instance.kycManager = manager;
    }

    /**
     * Injects the dradaVelManager field.
     */
    public static void setDradaVelManager(HomeFragment instance, DradaVelManager manager) {
        instance.dradaVelManager = manager;
    }

    /**
     * Injects the elneLorComponent field.
     */
    public static void setEventLogger(HomeFragment instance, ElneLorComponent elneLorComponent) {
        instance.elneLorComponent = elneLorComponent;
    }

    /**
     * Injects the airtimeDataHelper field.
     */
    public static void setHomeNavigator(HomeFragment instance, AirtimeDataHelper airtimeDataHelper) {
        // injectMembers calls this with the value from airtimeDataHelperProvider.
        instance.airtimeDataHelper = airtimeDataHelper;
    }

    /**
     * Injects the gpsLocationFetcher field.
     */
    public static void setRideTracker(HomeFragment instance,
            GpsLocationFetcher locationFetcher) {
        instance.gpsLocationFetcher = locationFetcher;
    }

    /**
     * Injects the authManager field.
     */
    public static void setAuthManager(HomeFragment instance, AuthManager authManager) {
        // This is the last setter injectMembers calls, so authManager is the final field set in
        // each pass.
        instance.authManager = authManager;
    }
}
