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

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds PayViewModel. The first seven providers feed the constructor; the remaining six are
 * applied afterwards by DepositMembersInjector.
 */
public final class PaymentFactory implements e_2<PayViewModel> {

    private final a_2<GetPayServicesUseCase> homeProvider;

    private final a_2<IsPrireMexEnabledUseCase> rideProvider;

    private final a_2<IsPayMerchantEnabledUseCase> tripProvider;

    private final a_2<GetLocalUserUseCase> paymentProvider;

    private final a_2<ObserveKycStatusUseCase> cardProvider;

    private final a_2<VerifyKycMsisdnUseCase> walletProvider;

    private final a_2<AuthManager> authManagerProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> configProvider;

    private final a_2<TopUpHolder> localeProvider;

    private final a_2<NotificationSettings> imageProvider;

    private final a_2<PasswordBasedAuthUseCase> analyticsProvider;

    private final a_2<ObserveSessionStateUseCase2> promoProvider;

    /**
     * Positional order defines the wiring, and names such as rideProvider or promoProvider do not
     * describe their types. Keep this order aligned with the fields, create() and get().
     */
    public PaymentFactory(a_2<GetPayServicesUseCase> homeProvider,
            a_2<IsPrireMexEnabledUseCase> rideProvider,
            a_2<IsPayMerchantEnabledUseCase> tripProvider,
            a_2<GetLocalUserUseCase> paymentProvider,
            a_2<ObserveKycStatusUseCase> cardProvider,
            a_2<VerifyKycMsisdnUseCase> walletProvider,
            a_2<AuthManager> authManagerProvider, a_2<Resources> resourcesProvider,
            a_2<LogoutUseCase2> configProvider, a_2<TopUpHolder> localeProvider,
            a_2<NotificationSettings> imageProvider,
            a_2<PasswordBasedAuthUseCase> analyticsProvider,
            a_2<ObserveSessionStateUseCase2> promoProvider) {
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

    /**
     * Forwards the providers in exactly the constructor's order.
     */
    public static PaymentFactory create(a_2<GetPayServicesUseCase> homeProvider,
            a_2<IsPrireMexEnabledUseCase> rideProvider,
            a_2<IsPayMerchantEnabledUseCase> tripProvider,
            a_2<GetLocalUserUseCase> paymentProvider,
            a_2<ObserveKycStatusUseCase> cardProvider,
            a_2<VerifyKycMsisdnUseCase> walletProvider,
            a_2<AuthManager> authManagerProvider, a_2<Resources> resourcesProvider,
            a_2<LogoutUseCase2> configProvider, a_2<TopUpHolder> localeProvider,
            a_2<NotificationSettings> imageProvider,
            a_2<PasswordBasedAuthUseCase> analyticsProvider,
            a_2<ObserveSessionStateUseCase2> promoProvider) {
        return new PaymentFactory(homeProvider, rideProvider, tripProvider, paymentProvider, cardProvider, walletProvider,
                authManagerProvider, resourcesProvider, configProvider, localeProvider, imageProvider, analyticsProvider, promoProvider);
    }

    /**
     * Parameter names do not match their types; PayViewModel receives them in this exact order.
     * Only the seven constructor dependencies are taken here.
     */
    public static PayViewModel newInstance(GetPayServicesUseCase getUser,
            IsPrireMexEnabledUseCase rideProvider, IsPayMerchantEnabledUseCase ridesProvider,
            GetLocalUserUseCase tripsProvider, ObserveKycStatusUseCase supportHelper,
            VerifyKycMsisdnUseCase authManagerProvider, AuthManager authManager) {
        return new PayViewModel(getUser, rideProvider, ridesProvider, tripsProvider, supportHelper, authManagerProvider, authManager);
    }

    @Override
    public PayViewModel get() {
        // Constructor dependencies are resolved fresh on each call, in declaration order.
        PayViewModel instance = newInstance(
                homeProvider.get(),
                rideProvider.get(),
                tripProvider.get(),
                paymentProvider.get(),
                cardProvider.get(),
                walletProvider.get(),
                authManagerProvider.get());
        // Injection follows construction, so PayViewModel cannot rely on these members in its
        // constructor. Resources, LogoutUseCase2 and NotificationSettings go through d_2.a; the
        // other three are resolved now.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(configProvider));
        DepositMembersInjector.injectNotifier(instance, localeProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(imageProvider));
        DepositMembersInjector.injectResourceHelper(instance, analyticsProvider.get());
        DepositMembersInjector.injectPresenter(instance, promoProvider.get());
        return instance;
    }
}
