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
import rt.d_2;
import rt.e_2;
import topup3.TopUpHolder;
import xt.a_2;

/**
 * Builds a CancelSosViewModel from three use cases, then sets the six members shared with the
 * other view model factories.
 */
public final class FlowInjectorFactory implements e_2<CancelSosViewModel> {
    private final a_2<CacheSosUseCase> hostProvider;

    private final a_2<GetServiceUseCase> listProvider;

    private final a_2<SosOrderUseCase> detailProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> settingsProvider;

    private final a_2<TopUpHolder> storeProvider;

    private final a_2<NotificationSettings> cacheProvider;

    private final a_2<PasswordBasedAuthUseCase> sessionProvider;

    private final a_2<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Nine providers are taken in the same order by the constructor and by create. The first three
     * feed the view model's constructor in that order.
     */
    public FlowInjectorFactory(a_2<CacheSosUseCase> hostProvider,
                               a_2<GetServiceUseCase> listProvider, a_2<SosOrderUseCase> detailProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> settingsProvider, a_2<TopUpHolder> storeProvider, a_2<NotificationSettings> cacheProvider, a_2<PasswordBasedAuthUseCase> sessionProvider, a_2<ObserveSessionStateUseCase2> clientProvider) {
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

    public static FlowInjectorFactory create(a_2<CacheSosUseCase> hostProvider,
                                             a_2<GetServiceUseCase> listProvider, a_2<SosOrderUseCase> detailProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> settingsProvider, a_2<TopUpHolder> storeProvider, a_2<NotificationSettings> cacheProvider, a_2<PasswordBasedAuthUseCase> sessionProvider, a_2<ObserveSessionStateUseCase2> clientProvider) {
        return new FlowInjectorFactory(hostProvider, listProvider, detailProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider,
                sessionProvider, clientProvider);
    }

    /**
     * The argument order must match the CancelSosViewModel constructor: CacheSosUseCase, then
     * GetServiceUseCase, then SosOrderUseCase.
     */
    public static CancelSosViewModel newInstance(CacheSosUseCase host,
                                                 GetServiceUseCase list, SosOrderUseCase detail) {
        return new CancelSosViewModel(host, list, detail);
    }

    /**
     * Returns a new view model on every call. All three use cases are fetched for each call.
     */
    @Override
    public CancelSosViewModel get() {
        // The constructor runs before the inject calls, so it cannot rely on those members.
        CancelSosViewModel cancelSosViewModelMainViewModel = newInstance(hostProvider.get(), listProvider.get(), detailProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings are handed over as providers wrapped
        // by d_2.a. The other three are fetched here.
        DepositMembersInjector.injectResourcesProvider(cancelSosViewModelMainViewModel, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(cancelSosViewModelMainViewModel, d_2.a(settingsProvider));
        DepositMembersInjector.injectNotifier(cancelSosViewModelMainViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(cancelSosViewModelMainViewModel, d_2.a(cacheProvider));
        DepositMembersInjector.injectResourceHelper(cancelSosViewModelMainViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(cancelSosViewModelMainViewModel, clientProvider.get());
        return cancelSosViewModelMainViewModel;
    }
}
