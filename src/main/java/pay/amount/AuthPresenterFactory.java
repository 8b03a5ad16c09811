/*
 * Builds EnterPayAmountViewModel instances for Dagger. Six of the twelve providers are resolved,
 * in field order, to construct the view model: LocalWalletsUseCase, GetPayFeesUseCase,
 * GetPayLimitsUseCase, ObserveKycStatusUseCase, WalletDependencies and AuthManager. The other six
 * feed the DepositMembersInjector calls that follow construction. Three of those members are
 * wrapped in DoubleCheck.lazy and three are resolved during get(). Every get() returns a new view
 * model.
 */
package pay.amount;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.kyc.usecase.ObserveKycStatusUseCase;

import app.notification.NotificationSettings;

import app.params.GetPayFeesUseCase;
import app.params.GetPayLimitsUseCase;

import app.user.ObserveSessionStateUseCase2;

import app.wallet10.WalletDependencies;

import app.wallet8.LocalWalletsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<EnterPayAmountViewModel> {
    /**
     * The first six fields supply constructor arguments in exactly this order; the last six supply
     * injected members.
     */
    private final Provider<LocalWalletsUseCase> repositoryProvider;
    private final Provider<GetPayFeesUseCase> storeProvider;
    private final Provider<GetPayLimitsUseCase> cacheProvider;
    /**
     * ObserveKycStatusUseCase is passed as the fourth constructor argument.
     */
    private final Provider<ObserveKycStatusUseCase> tokenProvider;
    private final Provider<WalletDependencies> loginProvider;
    /**
     * AuthManager is the last constructor argument, matched positionally by newInstance.
     */
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public AuthPresenterFactory(Provider<LocalWalletsUseCase> repositoryProvider, Provider<GetPayFeesUseCase> storeProvider, Provider<GetPayLimitsUseCase> cacheProvider, Provider<ObserveKycStatusUseCase> tokenProvider, Provider<WalletDependencies> loginProvider, Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.tokenProvider = tokenProvider;
        this.loginProvider = loginProvider;
        this.authManagerProvider = authManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * This is a static alternative to the constructor with the same twelve parameters in the same
     * order.
     */
    public static AuthPresenterFactory create(Provider<LocalWalletsUseCase> repositoryProvider, Provider<GetPayFeesUseCase> storeProvider, Provider<GetPayLimitsUseCase> cacheProvider, Provider<ObserveKycStatusUseCase> tokenProvider, Provider<WalletDependencies> loginProvider, Provider<AuthManager> authManagerProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new AuthPresenterFactory(repositoryProvider, storeProvider, cacheProvider, tokenProvider, loginProvider, authManagerProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Arguments are forwarded positionally, and the parameter names carry no meaning for binding.
     * Only the type and position decide which value lands in which constructor slot.
     */
    public static EnterPayAmountViewModel newInstance(LocalWalletsUseCase localWalletsUseCase, GetPayFeesUseCase getPayFeesUseCase, GetPayLimitsUseCase getPayLimitsUseCase, ObserveKycStatusUseCase observeKycStatusUseCase, WalletDependencies sessionRepository, AuthManager defaultCurrencyCode) {
        return new EnterPayAmountViewModel(localWalletsUseCase, getPayFeesUseCase, getPayLimitsUseCase, observeKycStatusUseCase, sessionRepository, defaultCurrencyCode);
    }

    @Override
    public EnterPayAmountViewModel get() {
        // The six constructor providers run left to right before any member injection. If, for
        // example, the fees provider throws, the limits, KYC, wallet and auth providers are never
        // called and no instance escapes.
        EnterPayAmountViewModel instance = newInstance(this.repositoryProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.tokenProvider.get(), this.loginProvider.get(), this.authManagerProvider.get());
        // Deferred members go in through DoubleCheck.lazy; the eager ones go in directly. Keep each member in
        // its matching mode when adding or reordering injections.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        // DoubleCheck.lazy gives this view model its own memoizing Lazy, so LogoutUseCase2 is
        // fetched at most once per view model.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        // NotificationSettings stays unresolved until the view model first calls get on this Lazy.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // Once this last member is set, the view model has all twelve dependencies.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
