/*
 * Builds a ServiceListViewModel whose constructor takes a TripHistoryUseCase, an
 * ObserveServicesUseCase and a ConfigurationRepository2, then completes it with six dependencies
 * set through static methods of DepositMembersInjector. The factory keeps the nine providers and
 * resolves nothing until get(), and each get() call constructs a new view model. For the three
 * dependencies wrapped with DoubleCheck.lazy, the wrapper calls its provider on the view model's
 * first read and hands back the same result on later reads. The other three are resolved during
 * get() itself, so a failure in their providers surfaces from get().
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class MainInjectorFactory implements Factory<ServiceListViewModel> {
    private final Provider<TripHistoryUseCase> coreProvider;

    private final Provider<ObserveServicesUseCase> repoProvider;

    private final Provider<ConfigurationRepository2> configProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Only stores the providers and calls none of them here, so building the factory resolves no
     * dependency.
     */
    public MainInjectorFactory(Provider<TripHistoryUseCase> coreProvider,
                               Provider<ObserveServicesUseCase> repoProvider,
                               Provider<ConfigurationRepository2> configProvider,
                               Provider<Resources> resourcesProvider,
                               Provider<LogoutUseCase2> settingsProvider,
                               Provider<TopUpHolder> storeProvider,
                               Provider<NotificationSettings> cacheProvider,
                               Provider<PasswordBasedAuthUseCase> sessionProvider,
                               Provider<ObserveSessionStateUseCase2> clientProvider) {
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

    /**
     * Takes the providers in the constructor's order. All nine provider types differ, so swapped
     * arguments do not compile.
     */
    public static MainInjectorFactory create(Provider<TripHistoryUseCase> coreProvider,
                                             Provider<ObserveServicesUseCase> repoProvider,
                                             Provider<ConfigurationRepository2> configProvider,
                                             Provider<Resources> resourcesProvider,
                                             Provider<LogoutUseCase2> settingsProvider,
                                             Provider<TopUpHolder> storeProvider,
                                             Provider<NotificationSettings> cacheProvider,
                                             Provider<PasswordBasedAuthUseCase> sessionProvider,
                                             Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new MainInjectorFactory(coreProvider, repoProvider, configProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider,
                sessionProvider, clientProvider);
    }

    /**
     * Covers the constructor stage alone. A view model created here lacks the six member
     * dependencies unless the caller also applies the DepositMembersInjector steps from get().
     */
    public static ServiceListViewModel newInstance(TripHistoryUseCase core,
                                                   ObserveServicesUseCase repo,
                                                   ConfigurationRepository2 config) {
        return new ServiceListViewModel(core, repo, config);
    }

    @Override
    public ServiceListViewModel get() {
        // The three constructor arguments are fetched in order, core, repo and then config, before
        // any member injection, so the injectors receive a constructed object.
        ServiceListViewModel mainScreenViewModel = newInstance(coreProvider.get(), repoProvider.get(), configProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings are passed as their providers wrapped
        // by DoubleCheck.lazy, not as values fetched here. This call does not call get() on them.
        DepositMembersInjector.injectResourcesProvider(mainScreenViewModel, DoubleCheck.lazy(resourcesProvider));
        // settingsProvider carries LogoutUseCase2 into injectNavigatorProvider, so pair providers
        // with injectors by type, not by name, when rewiring.
        DepositMembersInjector.injectNavigatorProvider(mainScreenViewModel, DoubleCheck.lazy(settingsProvider));
        DepositMembersInjector.injectNotifier(mainScreenViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(mainScreenViewModel, DoubleCheck.lazy(cacheProvider));
        DepositMembersInjector.injectResourceHelper(mainScreenViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(mainScreenViewModel, clientProvider.get());
        // The view model is returned only after all six injections in this call have run.
        return mainScreenViewModel;
    }
}
