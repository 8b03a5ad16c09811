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

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Factory for EnterPayAmountViewModel with twelve providers: six constructor arguments followed by
 * the six shared members used by every factory in this set.
 */
public final class AuthPresenterFactory implements e_2<EnterPayAmountViewModel> {
    private final a_2<LocalWalletsUseCase> repositoryProvider;
    private final a_2<GetPayFeesUseCase> storeProvider;
    private final a_2<GetPayLimitsUseCase> cacheProvider;
    private final a_2<ObserveKycStatusUseCase> tokenProvider;
    private final a_2<WalletDependencies> loginProvider;
    private final a_2<AuthManager> authManagerProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    public AuthPresenterFactory(a_2<LocalWalletsUseCase> repositoryProvider, a_2<GetPayFeesUseCase> storeProvider, a_2<GetPayLimitsUseCase> cacheProvider, a_2<ObserveKycStatusUseCase> tokenProvider, a_2<WalletDependencies> loginProvider, a_2<AuthManager> authManagerProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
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

    public static AuthPresenterFactory create(a_2<LocalWalletsUseCase> repositoryProvider, a_2<GetPayFeesUseCase> storeProvider, a_2<GetPayLimitsUseCase> cacheProvider, a_2<ObserveKycStatusUseCase> tokenProvider, a_2<WalletDependencies> loginProvider, a_2<AuthManager> authManagerProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new AuthPresenterFactory(repositoryProvider, storeProvider, cacheProvider, tokenProvider, loginProvider, authManagerProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Parameter names do not match their types: sessionRepository receives WalletDependencies and
     * defaultCurrencyCode receives AuthManager. Argument order, not name, decides what the
     * constructor gets.
     */
    public static EnterPayAmountViewModel newInstance(LocalWalletsUseCase localWalletsUseCase, GetPayFeesUseCase getPayFeesUseCase, GetPayLimitsUseCase getPayLimitsUseCase, ObserveKycStatusUseCase observeKycStatusUseCase, WalletDependencies sessionRepository, AuthManager defaultCurrencyCode) {
        return new EnterPayAmountViewModel(localWalletsUseCase, getPayFeesUseCase, getPayLimitsUseCase, observeKycStatusUseCase, sessionRepository, defaultCurrencyCode);
    }

    @Override
    public EnterPayAmountViewModel get() {
        // Six eager get() calls run left to right; if one throws, the providers after it are never
        // asked.
        EnterPayAmountViewModel instance = newInstance(this.repositoryProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.tokenProvider.get(), this.loginProvider.get(), this.authManagerProvider.get());
        // Deferred members go in through d_2.a; the eager ones go in directly. Keep each member in
        // its matching mode when adding or reordering injections.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // The last injection; the view model is complete only after this line.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
