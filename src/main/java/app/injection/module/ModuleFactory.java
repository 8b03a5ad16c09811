package app.injection.module;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import rt.d_2;
import rt.e_2;
import topup3.TopUpHolder;
import xt.a_2;

/**
 * Builds a CancelRideViewModel from a CancelRideUseCase, then sets the six members shared with the
 * other view model factories.
 */
public final class ModuleFactory implements e_2<CancelRideViewModel> {
    private final a_2<CancelRideUseCase> modelProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> settingsProvider;

    private final a_2<TopUpHolder> storeProvider;

    private final a_2<NotificationSettings> cacheProvider;

    private final a_2<PasswordBasedAuthUseCase> sessionProvider;

    private final a_2<ObserveSessionStateUseCase2> clientProvider;

    /**
     * The constructor and create take the same seven providers in the same order, and both must
     * change together.
     */
    public ModuleFactory(a_2<CancelRideUseCase> modelProvider,
                         a_2<Resources> resourcesProvider,
                         a_2<LogoutUseCase2> settingsProvider,
                         a_2<TopUpHolder> storeProvider,
                         a_2<NotificationSettings> cacheProvider,
                         a_2<PasswordBasedAuthUseCase> sessionProvider,
                         a_2<ObserveSessionStateUseCase2> clientProvider) {
        this.modelProvider = modelProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static ModuleFactory create(a_2<CancelRideUseCase> modelProvider,
                                       a_2<Resources> resourcesProvider,
                                       a_2<LogoutUseCase2> settingsProvider,
                                       a_2<TopUpHolder> storeProvider,
                                       a_2<NotificationSettings> cacheProvider,
                                       a_2<PasswordBasedAuthUseCase> sessionProvider,
                                       a_2<ObserveSessionStateUseCase2> clientProvider) {
        return new ModuleFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Sets only the use case. The injected members remain unset when this is called on its own.
     */
    public static CancelRideViewModel newInstance(CancelRideUseCase model) {
        return new CancelRideViewModel(model);
    }

    /**
     * Returns a new view model on every call.
     */
    @Override
    public CancelRideViewModel get() {
        // The constructor finishes before any member below is set.
        CancelRideViewModel bottomSheetParent = newInstance(modelProvider.get());
        // Three providers are passed wrapped by d_2.a without calling get(). TopUpHolder,
        // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched at this point.
        DepositMembersInjector.injectResourcesProvider(bottomSheetParent, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(bottomSheetParent, d_2.a(settingsProvider));
        DepositMembersInjector.injectNotifier(bottomSheetParent, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(bottomSheetParent, d_2.a(cacheProvider));
        DepositMembersInjector.injectResourceHelper(bottomSheetParent, sessionProvider.get());
        DepositMembersInjector.injectPresenter(bottomSheetParent, clientProvider.get());
        return bottomSheetParent;
    }
}
