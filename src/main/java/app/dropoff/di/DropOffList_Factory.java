/*
 * Builds a SendWalletViewModel from a RideSummaryUseCase and a ConfigurationRepository2, then
 * completes it with six member values routed through DepositMembersInjector. The constructor and
 * create only hold the eight providers, so calling them costs nothing until get(). Every get()
 * returns a new view model. The two constructor providers and three member providers are called
 * immediately, while Resources, LogoutUseCase2 and NotificationSettings reach the view model as
 * DoubleCheck.lazy wrappers.
 */
package app.dropoff.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.RideSummaryUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class DropOffList_Factory implements Factory<SendWalletViewModel> {
  private final Provider<RideSummaryUseCase> sessionProvider;

  private final Provider<ConfigurationRepository2> configProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> storageProvider;

  private final Provider<TopUpHolder> analyticsProvider;

  private final Provider<NotificationSettings> preferencesProvider;

  private final Provider<PasswordBasedAuthUseCase> imageLoaderProvider;

  private final Provider<ObserveSessionStateUseCase2> eventsProvider;

  public DropOffList_Factory(Provider<RideSummaryUseCase> sessionProvider,
      Provider<ConfigurationRepository2> configProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storageProvider,
      Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> imageLoaderProvider,
      Provider<ObserveSessionStateUseCase2> eventsProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Equivalent to the constructor; no provider is touched here, so a broken provider is only
   * noticed at get().
   */
  public static DropOffList_Factory create(Provider<RideSummaryUseCase> sessionProvider,
      Provider<ConfigurationRepository2> configProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storageProvider,
      Provider<TopUpHolder> analyticsProvider,
      Provider<NotificationSettings> preferencesProvider,
      Provider<PasswordBasedAuthUseCase> imageLoaderProvider,
      Provider<ObserveSessionStateUseCase2> eventsProvider) {
    return new DropOffList_Factory(sessionProvider, configProvider, resourcesProvider, storageProvider, analyticsProvider, preferencesProvider, imageLoaderProvider, eventsProvider);
  }

  /**
   * Takes just the two constructor arguments; use get() instead when the member values from
   * DepositMembersInjector are also required.
   */
  public static SendWalletViewModel newInstance(RideSummaryUseCase rideSummaryUseCase,
      ConfigurationRepository2 configurationRepository) {
    return new SendWalletViewModel(rideSummaryUseCase, configurationRepository);
  }

  @Override
  public SendWalletViewModel get() {
    // Arguments are fetched left to right, so sessionProvider runs before configProvider, and an
    // exception from the first means the second is never called.
    SendWalletViewModel instance = newInstance(sessionProvider.get(), configProvider.get());
    // The Lazy fetches from resourcesProvider once, on the view model's first read, and returns
    // that same value afterwards.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(storageProvider));
    // Resolved eagerly, so the TopUpHolder value is obtained during get(); a failure here aborts
    // get() with three members still unset.
    DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectResourceHelper(instance, imageLoaderProvider.get());
    DepositMembersInjector.injectPresenter(instance, eventsProvider.get());
    return instance;
  }
}
