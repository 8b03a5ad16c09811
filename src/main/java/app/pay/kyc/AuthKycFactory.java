/*
 * Assembles a SelectPayBeneficiaryViewModel. get() pulls five collaborators (agent transfer, KYC
 * status, AuthManager, GPS location and partner hits) from providers and passes them to the
 * constructor. It then runs the same six DepositMembersInjector steps as the other factories here,
 * with three dependencies delivered as DoubleCheck lazies and three resolved immediately. Nothing
 * is cached here, so each get() produces a separate view model.
 */
package app.pay.kyc;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.kyc.usecase.ObserveKycStatusUseCase;
import app.location.GpsLocationFetcher;
import app.notification.NotificationSettings;
import app.params.AgentTransferUseCase;
import app.params.PartnerHitsUseCase;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import topup3.TopUpHolder;

public final class AuthKycFactory implements Factory<SelectPayBeneficiaryViewModel> {
    private final Provider<AgentTransferUseCase> sessionProvider;
    private final Provider<ObserveKycStatusUseCase> profileProvider;
    private final Provider<AuthManager> authProvider;
    private final Provider<GpsLocationFetcher> tokenProvider;
    private final Provider<PartnerHitsUseCase> networkProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> configProvider;
    private final Provider<TopUpHolder> storageProvider;
    private final Provider<NotificationSettings> analyticsProvider;
    private final Provider<PasswordBasedAuthUseCase> dispatcherProvider;
    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    /**
     * Argument order matters: the first five providers feed the constructor in the order given,
     * and the remaining six feed the member injections.
     */
    public AuthKycFactory(Provider<AgentTransferUseCase> provider, Provider<ObserveKycStatusUseCase> provider2, Provider<AuthManager> provider3, Provider<GpsLocationFetcher> provider4, Provider<PartnerHitsUseCase> provider5, Provider<Resources> provider6, Provider<LogoutUseCase2> provider7, Provider<TopUpHolder> provider8, Provider<NotificationSettings> provider9, Provider<PasswordBasedAuthUseCase> provider10, Provider<ObserveSessionStateUseCase2> provider11) {
        this.sessionProvider = provider;
        this.profileProvider = provider2;
        this.authProvider = provider3;
        this.tokenProvider = provider4;
        this.networkProvider = provider5;
        this.resourcesProvider = provider6;
        this.configProvider = provider7;
        this.storageProvider = provider8;
        this.analyticsProvider = provider9;
        this.dispatcherProvider = provider10;
        this.clockProvider = provider11;
    }

    public static AuthKycFactory create(Provider<AgentTransferUseCase> provider, Provider<ObserveKycStatusUseCase> provider2, Provider<AuthManager> provider3, Provider<GpsLocationFetcher> provider4, Provider<PartnerHitsUseCase> provider5, Provider<Resources> provider6, Provider<LogoutUseCase2> provider7, Provider<TopUpHolder> provider8, Provider<NotificationSettings> provider9, Provider<PasswordBasedAuthUseCase> provider10, Provider<ObserveSessionStateUseCase2> provider11) {
        return new AuthKycFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Takes the five constructor arguments directly, so a view model created here skips all six
     * member injections done in get().
     */
    public static SelectPayBeneficiaryViewModel newInstance(AgentTransferUseCase agentTransferUseCase, ObserveKycStatusUseCase observeKycStatusUseCase, AuthManager authManager, GpsLocationFetcher gpsLocationFetcher, PartnerHitsUseCase partnerHitsUseCase) {
        return new SelectPayBeneficiaryViewModel(agentTransferUseCase, observeKycStatusUseCase, authManager, gpsLocationFetcher, partnerHitsUseCase);
    }

    @Override
    public SelectPayBeneficiaryViewModel get() {
        // Java evaluates these arguments left to right, so the five constructor dependencies are
        // resolved in that order, before any member dependency.
        SelectPayBeneficiaryViewModel newInstance = newInstance(this.sessionProvider.get(), this.profileProvider.get(), this.authProvider.get(), this.tokenProvider.get(), this.networkProvider.get());
        // Wrapping resourcesProvider, configProvider and analyticsProvider in DoubleCheck.lazy
        // means each is resolved at most once per view model, on first use, instead of during
        // get().
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.configProvider));
        // storageProvider, dispatcherProvider and clockProvider are called immediately, so each
        // get() asks them for a value even if the view model never uses it.
        DepositMembersInjector.injectNotifier(newInstance, this.storageProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.dispatcherProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.clockProvider.get());
        return newInstance;
    }
}
