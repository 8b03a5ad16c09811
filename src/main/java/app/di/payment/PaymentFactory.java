/*
 * Builds PayViewModel objects from thirteen providers. Seven of them are resolved and passed by
 * position, through newInstance, to the PayViewModel constructor. The other six feed the six
 * static DepositMembersInjector calls that run afterwards on the new instance. create and the
 * constructor only store the providers, so nothing is resolved until get() runs. Each get() yields
 * a separately constructed view model.
 */
package app.di.payment;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.kyc.usecase.ObserveKycStatusUseCase;
import app.kyc.usecase.VerifyKycMsisdnUseCase;

import app.params.GetPayServicesUseCase;
import app.params.IsPayMerchantEnabledUseCase;
import app.params.IsPrireMexEnabledUseCase;

import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import app.notification.NotificationSettings;

import app.base.DepositMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<PayViewModel> {

    private final Provider<GetPayServicesUseCase> homeProvider;

    private final Provider<IsPrireMexEnabledUseCase> rideProvider;

    private final Provider<IsPayMerchantEnabledUseCase> tripProvider;

    private final Provider<GetLocalUserUseCase> paymentProvider;

    private final Provider<ObserveKycStatusUseCase> cardProvider;

    private final Provider<VerifyKycMsisdnUseCase> walletProvider;

    /**
     * authManagerProvider is the last of the constructor inputs; the six fields after it are used
     * only for member injection.
     */
    private final Provider<AuthManager> authManagerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> configProvider;

    private final Provider<TopUpHolder> localeProvider;

    private final Provider<NotificationSettings> imageProvider;

    private final Provider<PasswordBasedAuthUseCase> analyticsProvider;

    private final Provider<ObserveSessionStateUseCase2> promoProvider;

    public PaymentFactory(Provider<GetPayServicesUseCase> homeProvider,
            Provider<IsPrireMexEnabledUseCase> rideProvider,
            Provider<IsPayMerchantEnabledUseCase> tripProvider,
            Provider<GetLocalUserUseCase> paymentProvider,
            Provider<ObserveKycStatusUseCase> cardProvider,
            Provider<VerifyKycMsisdnUseCase> walletProvider,
            Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> configProvider, Provider<TopUpHolder> localeProvider,
            Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider,
            Provider<ObserveSessionStateUseCase2> promoProvider) {
        // No argument is null-checked, so a null provider only shows up as a NullPointerException
        // when get() calls it.
        this.homeProvider = homeProvider;
        this.rideProvider = rideProvider;
        this.tripProvider = tripProvider;
        this.paymentProvider = paymentProvider;
        this.cardProvider = cardProvider;
        this.walletProvider = walletProvider;
        this.authManagerProvider = authManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
        this.imageProvider = imageProvider;
        this.analyticsProvider = analyticsProvider;
        this.promoProvider = promoProvider;
    }

    public static PaymentFactory create(Provider<GetPayServicesUseCase> homeProvider,
            Provider<IsPrireMexEnabledUseCase> rideProvider,
            Provider<IsPayMerchantEnabledUseCase> tripProvider,
            Provider<GetLocalUserUseCase> paymentProvider,
            Provider<ObserveKycStatusUseCase> cardProvider,
            Provider<VerifyKycMsisdnUseCase> walletProvider,
            Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> configProvider, Provider<TopUpHolder> localeProvider,
            Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider,
            Provider<ObserveSessionStateUseCase2> promoProvider) {
        return new PaymentFactory(homeProvider, rideProvider, tripProvider, paymentProvider, cardProvider, walletProvider,
                authManagerProvider, resourcesProvider, configProvider, localeProvider, imageProvider, analyticsProvider, promoProvider);
    }

    /**
     * Builds the view model from already-resolved values and does no member injection. An instance
     * built here therefore has none of the members that get() injects afterwards.
     */
    public static PayViewModel newInstance(GetPayServicesUseCase getUser,
            IsPrireMexEnabledUseCase rideProvider, IsPayMerchantEnabledUseCase ridesProvider,
            GetLocalUserUseCase tripsProvider, ObserveKycStatusUseCase supportHelper,
            VerifyKycMsisdnUseCase authManagerProvider, AuthManager authManager) {
        return new PayViewModel(getUser, rideProvider, ridesProvider, tripsProvider, supportHelper, authManagerProvider, authManager);
    }

    @Override
    public PayViewModel get() {
        // Arguments are evaluated left to right, so the seven providers are called in field order.
        // If any of them throws, get() returns nothing and no injection runs.
        PayViewModel instance = newInstance(
                homeProvider.get(),
                rideProvider.get(),
                tripProvider.get(),
                paymentProvider.get(),
                cardProvider.get(),
                walletProvider.get(),
                authManagerProvider.get());
        // Injection follows construction, so PayViewModel cannot rely on these members in its
        // constructor. Resources, LogoutUseCase2 and NotificationSettings go through DoubleCheck.lazy; the
        // other three are resolved now.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        // Each DoubleCheck.lazy call wraps the provider in a fresh Lazy that calls it at most
        // once, on the Lazy's first get(), and then reuses that value. The caching is therefore
        // per view model: two get() calls on this factory give two Lazy wrappers and up to two
        // LogoutUseCase2 lookups.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
        // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved on
        // the spot. A throw from any of them leaves a partly injected instance that is never
        // returned.
        DepositMembersInjector.injectNotifier(instance, localeProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageProvider));
        DepositMembersInjector.injectResourceHelper(instance, analyticsProvider.get());
        DepositMembersInjector.injectPresenter(instance, promoProvider.get());
        // The factory keeps no reference to the returned object, so each caller owns its own
        // instance.
        return instance;
    }
}
