/*
 * Builds a HelpPhoneViewModel whose constructor takes a ConfigurationRepository2, then sets six
 * more dependencies through static methods of DepositMembersInjector. The factory keeps only
 * providers, resolving nothing until get(), and each get() call constructs a new view model. Three
 * dependencies are wrapped with DoubleCheck.lazy, so their providers run on the view model's first
 * read and the result is reused afterwards.
 */
package app.injection.screen;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<HelpPhoneViewModel> {
    private final Provider<ConfigurationRepository2> modelProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Only stores the seven providers and calls none of them, so creating the factory resolves no
     * dependency.
     */
    public ScreenFactory(Provider<ConfigurationRepository2> modelProvider,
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
     * Takes the providers in the constructor's order. Since all seven types differ, a swapped pair
     * will not compile.
     */
    public static ScreenFactory create(Provider<ConfigurationRepository2> modelProvider,
                                       Provider<Resources> resourcesProvider,
                                       Provider<LogoutUseCase2> settingsProvider,
                                       Provider<TopUpHolder> storeProvider,
                                       Provider<NotificationSettings> cacheProvider,
                                       Provider<PasswordBasedAuthUseCase> sessionProvider,
                                       Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new ScreenFactory(modelProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Covers the constructor stage only. A view model made here has none of the six member
     * dependencies until the caller injects them as get() does.
     */
    public static HelpPhoneViewModel newInstance(ConfigurationRepository2 model) {
        return new HelpPhoneViewModel(model);
    }

    @Override
    public HelpPhoneViewModel get() {
        // The repository is fetched and the view model constructed before any injection step runs.
        HelpPhoneViewModel helpViewModel = newInstance(modelProvider.get());
        // Three providers are passed wrapped by DoubleCheck.lazy without calling get() here. TopUpHolder,
        // PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched now.
        DepositMembersInjector.injectResourcesProvider(helpViewModel, DoubleCheck.lazy(resourcesProvider));
        // The LogoutUseCase2 provider feeds injectNavigatorProvider, so pair providers with
        // injectors by type, not by name, when rewiring.
        DepositMembersInjector.injectNavigatorProvider(helpViewModel, DoubleCheck.lazy(settingsProvider));
        DepositMembersInjector.injectNotifier(helpViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(helpViewModel, DoubleCheck.lazy(cacheProvider));
        // This value is resolved during get(), so a failure in sessionProvider surfaces from this
        // call rather than at the view model's first use.
        DepositMembersInjector.injectResourceHelper(helpViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(helpViewModel, clientProvider.get());
        return helpViewModel;
    }
}
