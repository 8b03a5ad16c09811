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

import app.wallet10.WalletDependencies;

import app.location.GpsLocationFetcher;

import app.elnelor.ElneLorComponent;

/**
 * Static helpers that assign HomeFragment fields one at a time. Several method names differ from
 * the field they write; go by the field named in each comment and the assignment in the body.
 */
public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {

    /**
     * Injects the gpsStatusReceiver field.
     */
    public static void setPromoProvider(HomeFragment instance, GpsStatusReceiver promoProvider) {
        instance.gpsStatusReceiver = promoProvider;
    }

    /**
     * Injects the walletInterestManager field.
     */
    public static void setWalletInterestManager(HomeFragment instance,
            WalletInterestManager walletInterestManager) {
        instance.walletInterestManager = walletInterestManager;
    }

    /**
     * Injects the billPaymentsManager field.
     */
    public static void setHomeViewModel(HomeFragment instance, BillPaymentsManager manager) {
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
        instance.authManager = authManager;
    }
}
