/*
 * Builds a CancelRideViewModel from a single CancelRideUseCase and then sets six further
 * dependencies through static methods of DepositMembersInjector. Only providers are held, so
 * nothing is resolved until get(), and each get() call creates a new view model. The lazily
 * wrapped dependencies reach their providers on the view model's first read and reuse that result
 * afterwards.
 */
package app.injection.module;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class ModuleFactory implements Factory<CancelRideViewModel> {
    private final Provider<CancelRideUseCase> modelProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Assigns the seven providers without calling any of them, so building the factory resolves
     * nothing.
     */
    public ModuleFactory(Provider<CancelRideUseCase> modelProvider,
                         Provider<Resources> resourcesProvider,
                         Provider<LogoutUseCase2> settingsProvider,
                         Provider<TopUpHolder> storeProvider,
                         Provider<NotificationSettings> cacheProvider,
                         Provider<PasswordBasedAuthUseCase> sessionProvider,
                         Provider<ObserveSessionStateUseCase2> clientProvider) {
        this.modelProvider = modelProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Takes the providers in the constructor's order. All seven provider types differ, so a
     * swapped argument fails to compile.
     */
    public static ModuleFactory create(Provider<CancelRideUseCase> modelProvider,
                                       Provider<Resources> resourcesProvider,
                                       Provider<LogoutUseCase2> settingsProvider,
                                       Provider<TopUpHolder> storeProvider,
                                       Provider<NotificationSettings> cacheProvider,
                                       Provider<PasswordBasedAuthUseCase> sessionProvider,
                                       Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new ModuleFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Covers the constructor stage only. The six member dependencies remain unset on a view model
     * built here unless the caller injects them as get() does.
     */
    public static CancelRideViewModel newInstance(CancelRideUseCase model) {
        return new CancelRideViewModel(model);
    }

    @Override
    public CancelRideViewModel get() {
        // The use case is fetched and the view model built before any injection, so the injectors
        // receive a constructed object.
        CancelRideViewModel bottomSheetParent = newInstance(modelProvider.get());
        // Three providers are passed wrapped by DoubleCheck.lazy without calling get(). TopUpHolder,
        // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched at this point.
        DepositMembersInjector.injectResourcesProvider(bottomSheetParent, DoubleCheck.lazy(resourcesProvider));
        // settingsProvider carries LogoutUseCase2 to injectNavigatorProvider, so match providers
        // to injectors by type, not by name.
        DepositMembersInjector.injectNavigatorProvider(bottomSheetParent, DoubleCheck.lazy(settingsProvider));
        // Unlike the lazy wrappers, a failure in this provider surfaces from get() itself.
        DepositMembersInjector.injectNotifier(bottomSheetParent, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(bottomSheetParent, DoubleCheck.lazy(cacheProvider));
        DepositMembersInjector.injectResourceHelper(bottomSheetParent, sessionProvider.get());
        DepositMembersInjector.injectPresenter(bottomSheetParent, clientProvider.get());
        // The view model is returned only after all six injections in this call have run.
        return bottomSheetParent;
    }
}
