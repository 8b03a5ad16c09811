package app.injection.main;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.ObserveServicesUseCase;
import app.order.usecase.TripHistoryUseCase;
import app.repository.ConfigurationRepository2;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import rt.d_2;
import rt.e_2;
import topup3.TopUpHolder;
import xt.a_2;

/**
 * Builds a ServiceListViewModel in two stages: it first passes three values to the constructor,
 * then sets six members through DepositMembersInjector.
 */
public final class MainInjectorFactory implements e_2<ServiceListViewModel> {
    private final a_2<TripHistoryUseCase> coreProvider;

    private final a_2<ObserveServicesUseCase> repoProvider;

    private final a_2<ConfigurationRepository2> configProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> settingsProvider;

    private final a_2<TopUpHolder> storeProvider;

    private final a_2<NotificationSettings> cacheProvider;

    private final a_2<PasswordBasedAuthUseCase> sessionProvider;

    private final a_2<ObserveSessionStateUseCase2> clientProvider;

    /**
     * The constructor and create take the same nine providers in the same order. Adding or
     * reordering one means changing both, plus the matching call in create.
     */
    public MainInjectorFactory(a_2<TripHistoryUseCase> coreProvider,
                               a_2<ObserveServicesUseCase> repoProvider,
                               a_2<ConfigurationRepository2> configProvider,
                               a_2<Resources> resourcesProvider,
                               a_2<LogoutUseCase2> settingsProvider,
                               a_2<TopUpHolder> storeProvider,
                               a_2<NotificationSettings> cacheProvider,
                               a_2<PasswordBasedAuthUseCase> sessionProvider,
                               a_2<ObserveSessionStateUseCase2> clientProvider) {
        this.coreProvider = coreProvider;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static MainInjectorFactory create(a_2<TripHistoryUseCase> coreProvider,
                                             a_2<ObserveServicesUseCase> repoProvider,
                                             a_2<ConfigurationRepository2> configProvider,
                                             a_2<Resources> resourcesProvider,
                                             a_2<LogoutUseCase2> settingsProvider,
                                             a_2<TopUpHolder> storeProvider,
                                             a_2<NotificationSettings> cacheProvider,
                                             a_2<PasswordBasedAuthUseCase> sessionProvider,
                                             a_2<ObserveSessionStateUseCase2> clientProvider) {
        return new MainInjectorFactory(coreProvider, repoProvider, configProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider,
                sessionProvider, clientProvider);
    }

    /**
     * Takes only the three constructor dependencies. A view model built here directly has none of
     * the DepositMembersInjector members set.
     */
    public static ServiceListViewModel newInstance(TripHistoryUseCase core,
                                                   ObserveServicesUseCase repo,
                                                   ConfigurationRepository2 config) {
        return new ServiceListViewModel(core, repo, config);
    }

    /**
     * Each call builds a new view model and calls get() on the constructor providers and on
     * storeProvider, sessionProvider and clientProvider.
     */
    @Override
    public ServiceListViewModel get() {
        // The constructor runs before any inject call, so the view model's constructor cannot rely
        // on the six members set below; they are still unset at that point.
        ServiceListViewModel mainScreenViewModel = newInstance(coreProvider.get(), repoProvider.get(), configProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings are passed as their providers wrapped
        // by d_2.a, not as values fetched here. This call does not call get() on them.
        DepositMembersInjector.injectResourcesProvider(mainScreenViewModel, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(mainScreenViewModel, d_2.a(settingsProvider));
        // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched here,
        // at the time of this get().
        DepositMembersInjector.injectNotifier(mainScreenViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(mainScreenViewModel, d_2.a(cacheProvider));
        DepositMembersInjector.injectResourceHelper(mainScreenViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(mainScreenViewModel, clientProvider.get());
        return mainScreenViewModel;
    }
}
