/*
 * Builds TripsPresenter objects. get() resolves an UpdateUserEmailUseCase, a
 * ConfigurationRepository2 and a LocalWalletsUseCase for the constructor, then sets six members
 * through DepositMembersInjector. Resources, LogoutUseCase2 and NotificationSettings are wrapped
 * in Lazy so they are built on first read, while TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are resolved during get(). Nothing is resolved until get() runs, and
 * each call yields a new presenter.
 */
package feature.trips.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import app.user.UpdateUserEmailUseCase;
import app.wallet8.LocalWalletsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class TripsPresenterFactory implements Factory<TripsPresenter> {
    /**
     * Supplies the UpdateUserEmailUseCase, the first constructor argument; configProvider and
     * mapRepositoryProvider supply the second and third.
     */
    private final Provider<UpdateUserEmailUseCase> tripRepositoryProvider;

    private final Provider<ConfigurationRepository2> configProvider;

    private final Provider<LocalWalletsUseCase> mapRepositoryProvider;

    /**
     * From here on, the providers feed member injection instead of the constructor.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> dialogHelperProvider;

    private final Provider<TopUpHolder> analyticsTrackerProvider;

    private final Provider<NotificationSettings> imageLoaderProvider;

    private final Provider<PasswordBasedAuthUseCase> resourceHelperProvider;

    private final Provider<ObserveSessionStateUseCase2> walletRepositoryProvider;

    public TripsPresenterFactory(Provider<UpdateUserEmailUseCase> tripRepositoryProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<LocalWalletsUseCase> mapRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogHelperProvider,
            Provider<TopUpHolder> analyticsTrackerProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> resourceHelperProvider,
            Provider<ObserveSessionStateUseCase2> walletRepositoryProvider) {
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.configProvider = configProvider;
        this.mapRepositoryProvider = mapRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public TripsPresenter get() {
        // Constructor arguments are resolved first and in order. The injected members are set only
        // after the constructor returns, so the constructor cannot rely on them.
        TripsPresenter instance = newInstance(tripRepositoryProvider.get(), configProvider.get(), mapRepositoryProvider.get());
        // A fresh DoubleCheck per presenter defers the Resources lookup to first use and then
        // keeps that one value for this presenter.
        DepositMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectDialogHelper(instance, DoubleCheck.lazy(dialogHelperProvider));
        // This injection is eager: the TopUpHolder provider runs now, so any exception it throws
        // escapes from get().
        DepositMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // NotificationSettings is deferred, like Resources and LogoutUseCase2; these are the three
        // Lazy members.
        DepositMembersInjector.injectImageLoader(instance, DoubleCheck.lazy(imageLoaderProvider));
        DepositMembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
        // The ObserveSessionStateUseCase2 is resolved now, which completes the six injected
        // members before the presenter is returned.
        DepositMembersInjector.injectWalletRepository(instance, walletRepositoryProvider.get());
        return instance;
    }

    public static TripsPresenterFactory create(
            Provider<UpdateUserEmailUseCase> tripRepositoryProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<LocalWalletsUseCase> mapRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogHelperProvider,
            Provider<TopUpHolder> analyticsTrackerProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> resourceHelperProvider,
            Provider<ObserveSessionStateUseCase2> walletRepositoryProvider) {
        return new TripsPresenterFactory(tripRepositoryProvider, configProvider, mapRepositoryProvider, resourcesProvider, dialogHelperProvider, analyticsTrackerProvider, imageLoaderProvider, resourceHelperProvider, walletRepositoryProvider);
    }

    /**
     * Calls only the constructor, so a presenter made here directly lacks the six members that
     * get() injects.
     */
    public static TripsPresenter newInstance(UpdateUserEmailUseCase updateUserEmailUseCase,
            ConfigurationRepository2 configurationRepository,
            LocalWalletsUseCase localWalletsUseCase) {
        return new TripsPresenter(updateUserEmailUseCase, configurationRepository, localWalletsUseCase);
    }
}
