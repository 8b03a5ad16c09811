/*
 * Builds a CancelSosViewModel in two stages. First the constructor receives a CacheSosUseCase, a
 * GetServiceUseCase and a SosOrderUseCase, then six further dependencies are set through static
 * methods of DepositMembersInjector. The factory holds only providers, so nothing is resolved
 * until get() runs, and each get() call creates a new view model. Three of the six are wrapped
 * with DoubleCheck.lazy, which calls the provider when the view model first reads the value and
 * returns that same result on later reads.
 */
package app.injection.flow;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.booking2.CacheSosUseCase;
import app.di.factories.GetServiceUseCase;
import app.di.factories.SosOrderUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class FlowInjectorFactory implements Factory<CancelSosViewModel> {
    private final Provider<CacheSosUseCase> hostProvider;

    private final Provider<GetServiceUseCase> listProvider;

    private final Provider<SosOrderUseCase> detailProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Stores the nine providers without calling any of them, so building the factory resolves
     * nothing.
     */
    public FlowInjectorFactory(Provider<CacheSosUseCase> hostProvider,
                               Provider<GetServiceUseCase> listProvider, Provider<SosOrderUseCase> detailProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> settingsProvider, Provider<TopUpHolder> storeProvider, Provider<NotificationSettings> cacheProvider, Provider<PasswordBasedAuthUseCase> sessionProvider, Provider<ObserveSessionStateUseCase2> clientProvider) {
        this.hostProvider = hostProvider;
        this.listProvider = listProvider;
        this.detailProvider = detailProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Takes the providers in the constructor's order. A swap between two providers of the same
     * type would compile, but here all nine types differ, so a misplaced argument does not
     * compile.
     */
    public static FlowInjectorFactory create(Provider<CacheSosUseCase> hostProvider,
                                             Provider<GetServiceUseCase> listProvider, Provider<SosOrderUseCase> detailProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> settingsProvider, Provider<TopUpHolder> storeProvider, Provider<NotificationSettings> cacheProvider, Provider<PasswordBasedAuthUseCase> sessionProvider, Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new FlowInjectorFactory(hostProvider, listProvider, detailProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider,
                sessionProvider, clientProvider);
    }

    /**
     * Covers only the constructor stage. A view model made here has none of the six member
     * dependencies unless the caller repeats the DepositMembersInjector calls from get().
     */
    public static CancelSosViewModel newInstance(CacheSosUseCase host,
                                                 GetServiceUseCase list, SosOrderUseCase detail) {
        return new CancelSosViewModel(host, list, detail);
    }

    @Override
    public CancelSosViewModel get() {
        // The constructor arguments are fetched left to right, host, list and then detail, before
        // any member injection, so the injectors receive a constructed object.
        CancelSosViewModel cancelSosViewModelMainViewModel = newInstance(hostProvider.get(), listProvider.get(), detailProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings are handed over as providers wrapped
        // by DoubleCheck.lazy. The other three are fetched here.
        DepositMembersInjector.injectResourcesProvider(cancelSosViewModelMainViewModel, DoubleCheck.lazy(resourcesProvider));
        // The LogoutUseCase2 provider goes to injectNavigatorProvider, so when rewiring, pair
        // providers with injectors by type, not by field or method name.
        DepositMembersInjector.injectNavigatorProvider(cancelSosViewModelMainViewModel, DoubleCheck.lazy(settingsProvider));
        DepositMembersInjector.injectNotifier(cancelSosViewModelMainViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(cancelSosViewModelMainViewModel, DoubleCheck.lazy(cacheProvider));
        DepositMembersInjector.injectResourceHelper(cancelSosViewModelMainViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(cancelSosViewModelMainViewModel, clientProvider.get());
        return cancelSosViewModelMainViewModel;
    }
}
