package app.food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.realtime.RealTimeStatusManager;
import app.user.ObserveSessionStateUseCase2;

import di.core.AlwaysTrueUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a FoodTutorialViewModel; the field names do not match the types they hold, so go by the
 * generic type parameters.
 */
public final class ContextRepositoryFactory implements e_2<FoodTutorialViewModel> {
    private final a_2<AlwaysTrueUseCase> contextProvider;

    private final a_2<RealTimeStatusManager> repositoryProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> storeProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    public ContextRepositoryFactory(a_2<AlwaysTrueUseCase> contextProvider, a_2<RealTimeStatusManager> repositoryProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static ContextRepositoryFactory create(a_2<AlwaysTrueUseCase> contextProvider, a_2<RealTimeStatusManager> repositoryProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new ContextRepositoryFactory(contextProvider, repositoryProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * The constructor takes the AlwaysTrueUseCase and the RealTimeStatusManager in this order.
     */
    public static FoodTutorialViewModel newInstance(AlwaysTrueUseCase alwaysTrueUseCase, RealTimeStatusManager realTimeStatusManager) {
        return new FoodTutorialViewModel(alwaysTrueUseCase, realTimeStatusManager);
    }

    @Override
    public FoodTutorialViewModel get() {
        // contextProvider supplies the AlwaysTrueUseCase and repositoryProvider supplies the
        // RealTimeStatusManager, matching newInstance's parameter order.
        FoodTutorialViewModel newInstance = newInstance(this.contextProvider.get(), this.repositoryProvider.get());
        // Three of the six injected members receive d_2.a-wrapped providers instead of resolved
        // values; each slot's expected form must be kept when editing.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.storeProvider));
        // themeProvider holds a TopUpHolder, resolved immediately for the notifier slot.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
