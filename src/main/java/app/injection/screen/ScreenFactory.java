package app.injection.screen;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import rt.d_2;
import rt.e_2;
import topup3.TopUpHolder;
import xt.a_2;

/**
 * Builds a HelpPhoneViewModel from a ConfigurationRepository2, then sets the six members shared
 * with the other view model factories.
 */
public final class ScreenFactory implements e_2<HelpPhoneViewModel> {
    private final a_2<ConfigurationRepository2> modelProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> settingsProvider;

    private final a_2<TopUpHolder> storeProvider;

    private final a_2<NotificationSettings> cacheProvider;

    private final a_2<PasswordBasedAuthUseCase> sessionProvider;

    private final a_2<ObserveSessionStateUseCase2> clientProvider;

    /**
     * The constructor and create take the same seven providers in the same order, and both must
     * stay in step.
     */
    public ScreenFactory(a_2<ConfigurationRepository2> modelProvider,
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

    public static ScreenFactory create(a_2<ConfigurationRepository2> modelProvider,
                                       a_2<Resources> resourcesProvider,
                                       a_2<LogoutUseCase2> settingsProvider,
                                       a_2<TopUpHolder> storeProvider,
                                       a_2<NotificationSettings> cacheProvider,
                                       a_2<PasswordBasedAuthUseCase> sessionProvider,
                                       a_2<ObserveSessionStateUseCase2> clientProvider) {
        return new ScreenFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Sets only the repository. Members that get() injects stay unset when this is called
     * directly.
     */
    public static HelpPhoneViewModel newInstance(ConfigurationRepository2 model) {
        return new HelpPhoneViewModel(model);
    }

    /**
     * Returns a new view model on every call.
     */
    @Override
    public HelpPhoneViewModel get() {
        // The constructor finishes before any member below is set.
        HelpPhoneViewModel helpViewModel = newInstance(modelProvider.get());
        // Three providers are passed wrapped by d_2.a without calling get() here. TopUpHolder,
        // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched now.
        DepositMembersInjector.injectResourcesProvider(helpViewModel, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(helpViewModel, d_2.a(settingsProvider));
        DepositMembersInjector.injectNotifier(helpViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(helpViewModel, d_2.a(cacheProvider));
        DepositMembersInjector.injectResourceHelper(helpViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(helpViewModel, clientProvider.get());
        return helpViewModel;
    }
}
