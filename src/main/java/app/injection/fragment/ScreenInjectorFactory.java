/*
 * Builds a WalletBalancesViewModel from two use cases passed to its constructor, then sets six
 * more dependencies through static methods of DepositMembersInjector. Only providers are held, so
 * nothing is resolved until get(), and each get() call creates a new view model. The three
 * dependencies wrapped with DoubleCheck.lazy are read from their providers on the view model's
 * first access and reused after that. The other three are resolved once per get().
 */
package app.injection.fragment;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.GetRemoteWalletsUseCase;
import app.wallet8.GetWalletUpdatesUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import topup3.TopUpHolder;
import javax.inject.Provider;

public final class ScreenInjectorFactory implements Factory<WalletBalancesViewModel> {
    private final Provider<GetWalletUpdatesUseCase> primaryProvider;

    private final Provider<GetRemoteWalletsUseCase> secondaryProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> settingsProvider;

    private final Provider<TopUpHolder> storeProvider;

    private final Provider<NotificationSettings> cacheProvider;

    private final Provider<PasswordBasedAuthUseCase> sessionProvider;

    private final Provider<ObserveSessionStateUseCase2> clientProvider;

    /**
     * Keeps the eight providers unresolved, so creating the factory calls none of them.
     */
    public ScreenInjectorFactory(Provider<GetWalletUpdatesUseCase> primaryProvider,
                                 Provider<GetRemoteWalletsUseCase> secondaryProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> settingsProvider, Provider<TopUpHolder> storeProvider, Provider<NotificationSettings> cacheProvider, Provider<PasswordBasedAuthUseCase> sessionProvider, Provider<ObserveSessionStateUseCase2> clientProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Takes the providers in the constructor's order. All eight provider types differ, so a
     * misplaced argument fails to compile.
     */
    public static ScreenInjectorFactory create(Provider<GetWalletUpdatesUseCase> primaryProvider,
                                               Provider<GetRemoteWalletsUseCase> secondaryProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> settingsProvider, Provider<TopUpHolder> storeProvider, Provider<NotificationSettings> cacheProvider, Provider<PasswordBasedAuthUseCase> sessionProvider, Provider<ObserveSessionStateUseCase2> clientProvider) {
        return new ScreenInjectorFactory(primaryProvider, secondaryProvider, resourcesProvider, settingsProvider, storeProvider, cacheProvider, sessionProvider, clientProvider);
    }

    /**
     * Runs only the constructor stage. The six member dependencies stay unset on a view model made
     * here unless the caller applies the DepositMembersInjector steps itself.
     */
    public static WalletBalancesViewModel newInstance(GetWalletUpdatesUseCase useCase,
                                                      GetRemoteWalletsUseCase tripUseCase) {
        return new WalletBalancesViewModel(useCase, tripUseCase);
    }

    @Override
    public WalletBalancesViewModel get() {
        // GetWalletUpdatesUseCase is fetched before GetRemoteWalletsUseCase, and both come before
        // any member injection, so the injectors work on a constructed object.
        WalletBalancesViewModel walletsMainViewModel = newInstance(primaryProvider.get(), secondaryProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings go in as providers wrapped by DoubleCheck.lazy.
        // The remaining three are fetched here.
        DepositMembersInjector.injectResourcesProvider(walletsMainViewModel, DoubleCheck.lazy(resourcesProvider));
        // The LogoutUseCase2 provider is handed to injectNavigatorProvider, so when changing the
        // wiring, pair providers with injectors by type rather than by name.
        DepositMembersInjector.injectNavigatorProvider(walletsMainViewModel, DoubleCheck.lazy(settingsProvider));
        DepositMembersInjector.injectNotifier(walletsMainViewModel, storeProvider.get());
        DepositMembersInjector.injectRequestProvider(walletsMainViewModel, DoubleCheck.lazy(cacheProvider));
        DepositMembersInjector.injectResourceHelper(walletsMainViewModel, sessionProvider.get());
        DepositMembersInjector.injectPresenter(walletsMainViewModel, clientProvider.get());
        return walletsMainViewModel;
    }
}
