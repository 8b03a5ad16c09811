/*
 * Creates RideWalletViewModel instances for dependency injection in two stages. newInstance
 * receives six constructor dependencies from the first six providers, and get() then injects six
 * more members from the remaining six through DepositMembersInjector. The constructor stores all
 * twelve providers without calling them, so each get() resolves a fresh set and returns a new view
 * model. The member-injection stage matches ControllerFactory's handling of PairingViewModel, with
 * the same six member types in the same order.
 */
package di.injectors;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.GetRideSummaryUseCase;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import app.di.presenters2.TransactionNotificationsUseCase;
import app.notification.NotificationSettings;
import app.wallet8.BusinessLimitChecker;
import app.wallet8.BusinessWalletSummaryUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

import javax.inject.Provider;

public final class SendSummaryFactory implements Factory<RideWalletViewModel> {
    /**
     * The first six providers feed the constructor in declared order; the last six are used only
     * for member injection after construction.
     */
    private final Provider<GetRideSummaryUseCase> rateProvider;

    private final Provider<TopUpNotificationObserver> errorProvider;

    private final Provider<TransactionNotificationsUseCase> analyticsProvider;

    private final Provider<ConfigurationRepository2> presenterProvider;

    private final Provider<BusinessWalletSummaryUseCase> sendProvider;

    private final Provider<BusinessLimitChecker> walletProvider2;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> preferencesProvider;

    private final Provider<TopUpHolder> errorProvider2;

    private final Provider<NotificationSettings> imageProvider;

    private final Provider<PasswordBasedAuthUseCase> analyticsProvider2;

    private final Provider<ObserveSessionStateUseCase2> presenterProvider2;

    public SendSummaryFactory(
            Provider<GetRideSummaryUseCase> rateProvider,
            Provider<TopUpNotificationObserver> errorProvider,
            Provider<TransactionNotificationsUseCase> analyticsProvider,
            Provider<ConfigurationRepository2> presenterProvider,
            Provider<BusinessWalletSummaryUseCase> sendProvider,
            Provider<BusinessLimitChecker> walletProvider2,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> preferencesProvider,
            Provider<TopUpHolder> errorProvider2,
            Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider2,
            Provider<ObserveSessionStateUseCase2> presenterProvider2) {
        this.rateProvider = rateProvider;
        this.errorProvider = errorProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.sendProvider = sendProvider;
        this.walletProvider2 = walletProvider2;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.errorProvider2 = errorProvider2;
        this.imageProvider = imageProvider;
        this.analyticsProvider2 = analyticsProvider2;
        this.presenterProvider2 = presenterProvider2;
    }

    /**
     * All twelve type parameters differ, so passing the providers in the wrong order fails to
     * compile instead of silently swapping dependencies.
     */
    public static SendSummaryFactory create(
            Provider<GetRideSummaryUseCase> rateProvider,
            Provider<TopUpNotificationObserver> errorProvider,
            Provider<TransactionNotificationsUseCase> analyticsProvider,
            Provider<ConfigurationRepository2> presenterProvider,
            Provider<BusinessWalletSummaryUseCase> sendProvider,
            Provider<BusinessLimitChecker> walletProvider2,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> preferencesProvider,
            Provider<TopUpHolder> errorProvider2,
            Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider2,
            Provider<ObserveSessionStateUseCase2> presenterProvider2) {
        return new SendSummaryFactory(
                rateProvider,
                errorProvider,
                analyticsProvider,
                presenterProvider,
                sendProvider,
                walletProvider2,
                resourcesProvider,
                preferencesProvider,
                errorProvider2,
                imageProvider,
                analyticsProvider2,
                presenterProvider2);
    }

    /**
     * Arguments are matched by position and type to the first six providers in get(); for example,
     * errorProvider supplies analytics and analyticsProvider supplies fee. A view model built only
     * through this method lacks the six injected members.
     */
    public static RideWalletViewModel newInstance(
            GetRideSummaryUseCase rate,
            TopUpNotificationObserver analytics,
            TransactionNotificationsUseCase fee,
            ConfigurationRepository2 walletRepository,
            BusinessWalletSummaryUseCase business,
            BusinessLimitChecker limiter) {
        return new RideWalletViewModel(rate, analytics, fee, walletRepository, business, limiter);
    }

    @Override
    public RideWalletViewModel get() {
        // Java evaluates the six provider calls from left to right, so the dependencies are
        // resolved in declaration order before the constructor runs.
        RideWalletViewModel instance =
                newInstance(
                        rateProvider.get(),
                        errorProvider.get(),
                        analyticsProvider.get(),
                        presenterProvider.get(),
                        sendProvider.get(),
                        walletProvider2.get());
        // Resources, LogoutUseCase2 and NotificationSettings are wrapped with DoubleCheck.lazy, so
        // their providers are called at most once, on first use by this instance; TopUpHolder,
        // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved immediately.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
        // The eager members are fetched during get(), so an exception from any of those providers
        // is raised before the view model is returned.
        DepositMembersInjector.injectNotifier(instance, errorProvider2.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageProvider));
        DepositMembersInjector.injectResourceHelper(instance, analyticsProvider2.get());
        DepositMembersInjector.injectPresenter(instance, presenterProvider2.get());
        // Every member is set before the instance leaves the factory, so callers never receive a
        // view model with only some members injected.
        return instance;
    }
}
