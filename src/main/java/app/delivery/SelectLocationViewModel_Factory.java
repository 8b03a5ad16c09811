/*
 * Builds a CurrentLocationViewModel whose only constructor argument is a GpsLocationFetcher, then
 * hands six more values to DepositMembersInjector before returning it. The constructor and create
 * just keep the seven providers. Each get() call creates a new view model and calls four providers
 * immediately. It gives the other three to DoubleCheck.lazy, so they are fetched only when the
 * view model first needs them.
 */
package app.delivery;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.location.GpsLocationFetcher;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class SelectLocationViewModel_Factory implements Factory<CurrentLocationViewModel> {
  private final Provider<GpsLocationFetcher> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> configProvider;

  private final Provider<TopUpHolder> storageProvider;

  private final Provider<NotificationSettings> analyticsProvider;

  private final Provider<PasswordBasedAuthUseCase> preferencesProvider;

  private final Provider<ObserveSessionStateUseCase2> imageLoaderProvider;

  public SelectLocationViewModel_Factory(Provider<GpsLocationFetcher> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
      Provider<TopUpHolder> storageProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> preferencesProvider,
      Provider<ObserveSessionStateUseCase2> imageLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static SelectLocationViewModel_Factory create(
      Provider<GpsLocationFetcher> sessionProvider, Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> configProvider, Provider<TopUpHolder> storageProvider,
      Provider<NotificationSettings> analyticsProvider,
      Provider<PasswordBasedAuthUseCase> preferencesProvider,
      Provider<ObserveSessionStateUseCase2> imageLoaderProvider) {
    return new SelectLocationViewModel_Factory(sessionProvider, resourcesProvider, configProvider, storageProvider, analyticsProvider, preferencesProvider, imageLoaderProvider);
  }

  /**
   * Constructs with the GpsLocationFetcher alone; the six member values set by get() are absent on
   * an instance made only through this method.
   */
  public static CurrentLocationViewModel newInstance(GpsLocationFetcher gpsLocationFetcher) {
    return new CurrentLocationViewModel(gpsLocationFetcher);
  }

  @Override
  public CurrentLocationViewModel get() {
    // The fetcher is requested before anything else, so an exception from sessionProvider stops
    // get() before any member injection happens.
    CurrentLocationViewModel instance = newInstance(sessionProvider.get());
    // Hands over a Lazy rather than the Resources value itself, so resourcesProvider is not called
    // during get() at all.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
    // storageProvider, preferencesProvider and imageLoaderProvider are called here and below in
    // that order; a failure in any of them leaves get() without a result.
    DepositMembersInjector.injectNotifier(instance, storageProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
    DepositMembersInjector.injectResourceHelper(instance, preferencesProvider.get());
    DepositMembersInjector.injectPresenter(instance, imageLoaderProvider.get());
    return instance;
  }
}
