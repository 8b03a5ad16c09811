/*
 * Builds WalletFeaturesViewModel objects for Dagger in two stages. First, twelve dependencies go
 * into the constructor through newInstance. Then six more are passed, together with the new
 * instance, to DepositMembersInjector's static methods. Of those six, Resources, LogoutUseCase2
 * and NotificationSettings are wrapped with DoubleCheck.lazy so they resolve on first use, while
 * TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved inside get().
 * The constructor and create() only store the eighteen providers.
 */
package app.injectors;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.repository.ConfigurationRepository2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpNotificationObserver;

import app.di.presenters2.GetPendingTopUpUseCase;

import app.user.ObserveUserUseCase2;

import app.wallet8.LocalWalletsUseCase;
import app.wallet8.WalletInterestObserverUseCase;
import app.wallet8.GetWalletUpdatesUseCase;

import app.wallet.ui.FeatureSet;

import app.kyc.usecase.ObserveKycStatusUseCase;

import app.feature2.FeatureAttentionUseCase;

import app.user.ObserveSessionStateUseCase2;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import country.CountryResolutionManager;

import javax.inject.Provider;

/**
 * A {@link Factory} which is used as provider for {@link WalletFeaturesViewModel} type object.
 *
 * @see Factory
 * @see WalletFeaturesViewModel
 */
public final class WalletPresenterProvider implements Factory<WalletFeaturesViewModel> {
    /**
     * Provider fields are matched to arguments by position, not name; this one supplies
     * ConfigurationRepository2. The constructor, create(), newInstance and get() all rely on the
     * same order, so a new dependency must be added at the same position in each.
     */
    private final Provider<ConfigurationRepository2> walletProvider;

    private final Provider<GetWalletUpdatesUseCase> ledgerProvider;

    private final Provider<TopUpNotificationObserver> routerProvider;

    private final Provider<ObserveUserUseCase2> limitsProvider;

    private final Provider<LocalWalletsUseCase> repositoryProvider;

    private final Provider<WalletInterestObserverUseCase> sessionProvider;

    /**
     * This and eventsProvider both supply a CountryResolutionManager and differ only in type
     * argument, Boolean here and FeatureSet there. Passing one in place of the other therefore
     * fails to compile rather than mixing silently.
     */
    private final Provider<CountryResolutionManager<Boolean>> flagProvider;

    private final Provider<CountryResolutionManager<FeatureSet>> eventsProvider;

    private final Provider<ObserveKycStatusUseCase> analyticsProvider;

    private final Provider<FeatureAttentionUseCase> feesProvider;

    private final Provider<AuthManager> authProvider;

    private final Provider<GetPendingTopUpUseCase> kycProvider;

    /**
     * This field and the five after it feed only the post-construction calls in get(); newInstance
     * never receives them.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> dialogProvider;

    private final Provider<TopUpHolder> prefsProvider;

    private final Provider<NotificationSettings> trackerProvider;

    private final Provider<PasswordBasedAuthUseCase> networkProvider;

    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    public WalletPresenterProvider(Provider<ConfigurationRepository2> walletProvider,
            Provider<GetWalletUpdatesUseCase> ledgerProvider,
            Provider<TopUpNotificationObserver> routerProvider,
            Provider<ObserveUserUseCase2> limitsProvider,
            Provider<LocalWalletsUseCase> repositoryProvider,
            Provider<WalletInterestObserverUseCase> sessionProvider,
            Provider<CountryResolutionManager<Boolean>> flagProvider,
            Provider<CountryResolutionManager<FeatureSet>> eventsProvider,
            Provider<ObserveKycStatusUseCase> analyticsProvider,
            Provider<FeatureAttentionUseCase> feesProvider, Provider<AuthManager> authProvider,
            Provider<GetPendingTopUpUseCase> kycProvider, Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogProvider, Provider<TopUpHolder> prefsProvider,
            Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        this.walletProvider = walletProvider;
        this.ledgerProvider = ledgerProvider;
        this.routerProvider = routerProvider;
        this.limitsProvider = limitsProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.flagProvider = flagProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
        this.feesProvider = feesProvider;
        this.authProvider = authProvider;
        this.kycProvider = kycProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogProvider = dialogProvider;
        this.prefsProvider = prefsProvider;
        this.trackerProvider = trackerProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
    }

    public static WalletPresenterProvider create(Provider<ConfigurationRepository2> walletProvider,
            Provider<GetWalletUpdatesUseCase> ledgerProvider,
            Provider<TopUpNotificationObserver> routerProvider,
            Provider<ObserveUserUseCase2> limitsProvider,
            Provider<LocalWalletsUseCase> repositoryProvider,
            Provider<WalletInterestObserverUseCase> sessionProvider,
            Provider<CountryResolutionManager<Boolean>> flagProvider,
            Provider<CountryResolutionManager<FeatureSet>> eventsProvider,
            Provider<ObserveKycStatusUseCase> analyticsProvider,
            Provider<FeatureAttentionUseCase> feesProvider, Provider<AuthManager> authProvider,
            Provider<GetPendingTopUpUseCase> kycProvider, Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogProvider, Provider<TopUpHolder> prefsProvider,
            Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        return new WalletPresenterProvider(walletProvider, ledgerProvider, routerProvider, limitsProvider, repositoryProvider, sessionProvider, flagProvider, eventsProvider, analyticsProvider, feesProvider, authProvider, kycProvider, resourcesProvider, dialogProvider, prefsProvider, trackerProvider, networkProvider, clockProvider);
    }

    /**
     * Builds the ViewModel from its twelve constructor dependencies alone and makes no
     * DepositMembersInjector calls; get() adds those after this returns.
     */
    public static WalletFeaturesViewModel newInstance(ConfigurationRepository2 wallet,
            GetWalletUpdatesUseCase ledger, TopUpNotificationObserver router,
            ObserveUserUseCase2 limits, LocalWalletsUseCase repository,
            WalletInterestObserverUseCase session, CountryResolutionManager<Boolean> flag,
            CountryResolutionManager<FeatureSet> events, ObserveKycStatusUseCase analytics,
            FeatureAttentionUseCase fees, AuthManager auth,
            GetPendingTopUpUseCase kyc) {
        return new WalletFeaturesViewModel(wallet, ledger, router, limits, repository, session, flag, events, analytics, fees, auth, kyc);
    }

    @Override
    public WalletFeaturesViewModel get() {
        // The twelve constructor providers are resolved here, left to right. If any get() throws,
        // no instance is returned and none of the member calls run.
        WalletFeaturesViewModel instance = newInstance(walletProvider.get(), ledgerProvider.get(), routerProvider.get(), limitsProvider.get(), repositoryProvider.get(), sessionProvider.get(), flagProvider.get(), eventsProvider.get(), analyticsProvider.get(), feesProvider.get(), authProvider.get(), kycProvider.get());
        // Member injection has to follow construction because it needs the instance. Resources
        // goes in as a Lazy, so it is resolved only when first requested, and the DoubleCheck
        // wrapper caches that single result for this ViewModel.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(dialogProvider));
        // Unlike the Lazy-wrapped dependencies, TopUpHolder is resolved right now, once per get()
        // call, and passed as a plain object.
        DepositMembersInjector.injectNotifier(instance, prefsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(trackerProvider));
        // PasswordBasedAuthUseCase, and then ObserveSessionStateUseCase2 on the next line, are
        // also resolved eagerly. The method names do not reflect these types, so go by the
        // argument type when tracing.
        DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
        DepositMembersInjector.injectPresenter(instance, clockProvider.get());
        return instance;
    }
}
