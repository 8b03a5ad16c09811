/*
 * Builds a DeliveryLocationViewModel in two stages: four providers supply the constructor
 * arguments through newInstance, then six more supply values that get() passes, one per call, to
 * DepositMembersInjector. The constructor and create only store the ten providers, so nothing is
 * fetched until get() runs. Each get() makes a new view model. It calls seven providers at once
 * and wraps three (Resources, LogoutUseCase2, NotificationSettings) with DoubleCheck.lazy for
 * later use.
 */
package app.delivery;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import di.core.FoodDeliveryLocationTracker;
import di.core.GeofenceCityUseCase;
import di.core.SetFoodDeliveryLocationUseCase;

import domain.usecase.place.GetPlaceDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class LocationSearch_Factory implements Factory<DeliveryLocationViewModel> {
  private final Provider<GetPlaceDetailsUseCase> serviceProvider;

  private final Provider<SetFoodDeliveryLocationUseCase> configProvider;

  private final Provider<GeofenceCityUseCase> storageProvider;

  private final Provider<FoodDeliveryLocationTracker> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> analyticsProvider;

  private final Provider<TopUpHolder> sessionProvider;

  private final Provider<NotificationSettings> eventsProvider;

  private final Provider<PasswordBasedAuthUseCase> imageLoaderProvider;

  private final Provider<ObserveSessionStateUseCase2> locationProvider;

  public LocationSearch_Factory(Provider<GetPlaceDetailsUseCase> serviceProvider,
      Provider<SetFoodDeliveryLocationUseCase> configProvider,
      Provider<GeofenceCityUseCase> storageProvider,
      Provider<FoodDeliveryLocationTracker> preferencesProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> analyticsProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> eventsProvider,
      Provider<PasswordBasedAuthUseCase> imageLoaderProvider,
      Provider<ObserveSessionStateUseCase2> locationProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.eventsProvider = eventsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.locationProvider = locationProvider;
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling them, so a null
   * or failing provider is only noticed when get() uses it.
   */
  public static LocationSearch_Factory create(Provider<GetPlaceDetailsUseCase> serviceProvider,
      Provider<SetFoodDeliveryLocationUseCase> configProvider,
      Provider<GeofenceCityUseCase> storageProvider,
      Provider<FoodDeliveryLocationTracker> preferencesProvider,
      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> analyticsProvider,
      Provider<TopUpHolder> sessionProvider,
      Provider<NotificationSettings> eventsProvider,
      Provider<PasswordBasedAuthUseCase> imageLoaderProvider,
      Provider<ObserveSessionStateUseCase2> locationProvider) {
    return new LocationSearch_Factory(serviceProvider, configProvider, storageProvider, preferencesProvider, resourcesProvider, analyticsProvider, sessionProvider, eventsProvider, imageLoaderProvider, locationProvider);
  }

  /**
   * Passes only the four constructor arguments, so a view model built through this method alone
   * lacks the six member values that get() adds afterwards.
   */
  public static DeliveryLocationViewModel newInstance(
      GetPlaceDetailsUseCase getPlaceDetailsUseCase,
      SetFoodDeliveryLocationUseCase setFoodDeliveryLocationUseCase,
      GeofenceCityUseCase geofenceCityUseCase,
      FoodDeliveryLocationTracker foodDeliveryLocationTracker) {
    return new DeliveryLocationViewModel(getPlaceDetailsUseCase, setFoodDeliveryLocationUseCase, geofenceCityUseCase, foodDeliveryLocationTracker);
  }

  @Override
  public DeliveryLocationViewModel get() {
    // Construction has to come first because the member values are written onto the finished
    // object, which means none of them is set yet while the constructor runs.
    DeliveryLocationViewModel instance = newInstance(serviceProvider.get(), configProvider.get(), storageProvider.get(), preferencesProvider.get());
    // DoubleCheck.lazy postpones resourcesProvider.get() until the view model first reads the
    // value and then keeps that result, so problems in this provider surface at first use, not
    // here.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(analyticsProvider));
    // Called right away, unlike the lazy lines: if this get() throws, get() stops before the last
    // three members are set and returns no view model.
    DepositMembersInjector.injectNotifier(instance, sessionProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(eventsProvider));
    DepositMembersInjector.injectResourceHelper(instance, imageLoaderProvider.get());
    DepositMembersInjector.injectPresenter(instance, locationProvider.get());
    return instance;
  }
}
