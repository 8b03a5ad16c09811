package app.injection.wiring;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factory2.ChangePinUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import rt.d_2;
import rt.e_2;
import topup3.TopUpHolder;
import xt.a_2;

/**
 * Builds a CreateWalletPinViewModel from a ChangePinUseCase, then sets the six members shared with
 * the other view model factories through DepositMembersInjector.
 */
public final class WiringInjectorFactory implements e_2<CreateWalletPinViewModel> {
    private final a_2<ChangePinUseCase> modelProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> settingsProvider;

    private final a_2<TopUpHolder> storeProvider;

    private final a_2<NotificationSettings> cacheProvider;

    private final a_2<PasswordBasedAuthUseCase> sessionProvider;

    private final a_2<ObserveSessionStateUseCase2> clientProvider;

    /**
     * The constructor and create take the same seven providers in the same order. Both must change
     * together with the call in create.
     */
    public WiringInjectorFactory(a_2<ChangePinUseCase> modelProvider,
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

    public static WiringInjectorFactory create(a_2<ChangePinUseCase> modelProvider,
                                               a_2<Resources> resourcesProvider,
                                               a_2<LogoutUseCase2> settingsProvider,
                                               a_2<TopUpHolder> storeProvider,
                                               a_2<NotificationSettings> cacheProvider,
                                               a_2<PasswordBasedAuthUseCase> sessionProvider,
                                               a_2<ObserveSessionStateUseCase2> clientProvider) {
        return new WiringInjectorFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Sets only the use case. The six members that get() fills in afterwards stay unset when this
     * is called on its own.
     */
    public static CreateWalletPinViewModel newInstance(ChangePinUseCase model) {
        return new CreateWalletPinViewModel(model);
    }

    /**
     * Returns a new view model on every call.
     */
    @Override
    public CreateWalletPinViewModel get() {
        // The constructor runs before the inject calls, so those members are not yet set while it
        // runs.
        CreateWalletPinViewModel walletParent = newInstance(modelProvider.get());
        // Three providers are handed over wrapped by d_2.a without calling get(). The other three
        // values are fetched right here.
        DepositMembersInjector.injectResourcesProvider(walletParent, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(walletParent, d_2.a(settingsProvider));
        DepositMembersInjector.injectNotifier(walletParent, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(walletParent, d_2.a(cacheProvider));
        DepositMembersInjector.injectResourceHelper(walletParent, sessionProvider.get());
        DepositMembersInjector.injectPresenter(walletParent, clientProvider.get());
        return walletParent;
    }
}
