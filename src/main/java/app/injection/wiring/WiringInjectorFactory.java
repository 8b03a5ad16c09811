/*
 * Builds a CreateWalletPinViewModel from a ChangePinUseCase passed to its constructor, then
 * completes it with six dependencies set through static methods of DepositMembersInjector. Only
 * providers are held, so no dependency is resolved until get(), and each get() call creates a new
 * view model. The three dependencies wrapped with DoubleCheck.lazy call their providers on the
 * view model's first read and return that same result afterwards.
 */
package app.injection.wiring;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factory2.ChangePinUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class WiringInjectorFactory implements Factory<CreateWalletPinViewModel> {
    private final Provider<ChangePinUseCase> modelProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Stores the seven providers without calling any of them.
     */
    public WiringInjectorFactory(Provider<ChangePinUseCase> modelProvider,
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
     * swapped argument does not compile.
     */
    public static WiringInjectorFactory create(Provider<ChangePinUseCase> modelProvider,
                                               Provider<Resources> resourcesProvider,
                                               Provider<LogoutUseCase2> settingsProvider,
                                               Provider<TopUpHolder> storeProvider,
                                               Provider<NotificationSettings> cacheProvider,
                                               Provider<PasswordBasedAuthUseCase> sessionProvider,
                                               Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new WiringInjectorFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Covers the constructor stage only. The six member dependencies stay unset on a view model
     * made here unless the caller injects them as get() does.
     */
    public static CreateWalletPinViewModel newInstance(ChangePinUseCase model) {
        return new CreateWalletPinViewModel(model);
    }

    @Override
    public CreateWalletPinViewModel get() {
        // The use case is fetched and the view model constructed before any injection, so each
        // injector receives a built object.
        CreateWalletPinViewModel walletParent = newInstance(modelProvider.get());
        // Three providers are handed over wrapped by DoubleCheck.lazy without calling get(). The other three
        // values are fetched right here.
        DepositMembersInjector.injectResourcesProvider(walletParent, DoubleCheck.lazy(resourcesProvider));
        // settingsProvider carries LogoutUseCase2 into injectNavigatorProvider, so match by type,
        // not by name, when changing the wiring.
        DepositMembersInjector.injectNavigatorProvider(walletParent, DoubleCheck.lazy(settingsProvider));
        // This value is resolved during get(), so a failure in storeProvider surfaces from this
        // call rather than later from the view model.
        DepositMembersInjector.injectNotifier(walletParent, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(walletParent, DoubleCheck.lazy(cacheProvider));
        DepositMembersInjector.injectResourceHelper(walletParent, sessionProvider.get());
        DepositMembersInjector.injectPresenter(walletParent, clientProvider.get());
        return walletParent;
    }
}
