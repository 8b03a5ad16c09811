/*
 * Builds FoodRideRepository objects for Dagger from nine providers, in two stages. get first
 * constructs the object through newInstance from six provider values. It then passes the same
 * instance, one call at a time, to three RideInfo.inject methods, each with one of the remaining
 * provider values, and returns it. Construction has to come first because the three calls need the
 * finished instance. create and newInstance let callers build the factory or the bare object
 * without the constructor.
 */
package app.food;

import app.di.injection.RealtimeSocketListener;

import app.food2.FoodCartHolder;
import app.food2.FoodCartManager;
import app.food2.FoodOrderCache;
import app.food2.FoodOrderRepository;
import app.food2.FoodPreferences;

import app.ride3.RideInfo;

import app.ride4.AtlaxRideRepository;
import app.ride4.RideRepository;
import app.ride4.RideRepositoryBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideRootFactory implements Factory<FoodRideRepository> {
  /**
   * All nine providers are fixed at construction, and each get call asks each of them for exactly
   * one value. Whether two repositories share a dependency therefore depends on those providers,
   * not on this class.
   */
  private final Provider<FoodPreferences> dataProvider;

  private final Provider<FoodOrderRepository> routeProvider;

  private final Provider<FoodCartManager> mapProvider;

  private final Provider<FoodOrderCache> pricingProvider;

  private final Provider<FoodCartHolder> paymentProvider;

  private final Provider<RealtimeSocketListener> walletProvider;

  private final Provider<RideRepositoryBase> ratingProvider;

  private final Provider<RideRepository> profileProvider;

  private final Provider<AtlaxRideRepository> tripProvider;

  public RideRootFactory(Provider<FoodPreferences> dataProvider,
      Provider<FoodOrderRepository> routeProvider, Provider<FoodCartManager> mapProvider,
      Provider<FoodOrderCache> pricingProvider, Provider<FoodCartHolder> paymentProvider,
      Provider<RealtimeSocketListener> walletProvider,
      Provider<RideRepositoryBase> ratingProvider, Provider<RideRepository> profileProvider,
      Provider<AtlaxRideRepository> tripProvider) {
    this.dataProvider = dataProvider;
    this.routeProvider = routeProvider;
    this.mapProvider = mapProvider;
    this.pricingProvider = pricingProvider;
    this.paymentProvider = paymentProvider;
    this.walletProvider = walletProvider;
    this.ratingProvider = ratingProvider;
    this.profileProvider = profileProvider;
    this.tripProvider = tripProvider;
  }

  @Override
  public FoodRideRepository get() {
    // The six values are fetched left to right, dataProvider first and walletProvider last, and
    // must sit in the same positions as newInstance's parameters.
    FoodRideRepository instance = newInstance(dataProvider.get(), routeProvider.get(), mapProvider.get(), pricingProvider.get(), paymentProvider.get(), walletProvider.get());
    // These three values are fetched only after construction, in this order: ratingProvider,
    // profileProvider, tripProvider.
    RideInfo.injectRideRepositoryBase(instance, ratingProvider.get());
    RideInfo.injectRideRepository(instance, profileProvider.get());
    RideInfo.injectAtlaxRideRepository(instance, tripProvider.get());
    return instance;
  }

  public static RideRootFactory create(Provider<FoodPreferences> dataProvider,
      Provider<FoodOrderRepository> routeProvider, Provider<FoodCartManager> mapProvider,
      Provider<FoodOrderCache> pricingProvider, Provider<FoodCartHolder> paymentProvider,
      Provider<RealtimeSocketListener> walletProvider,
      Provider<RideRepositoryBase> ratingProvider, Provider<RideRepository> profileProvider,
      Provider<AtlaxRideRepository> tripProvider) {
    return new RideRootFactory(dataProvider, routeProvider, mapProvider, pricingProvider, paymentProvider, walletProvider, ratingProvider, profileProvider, tripProvider);
  }

  public static FoodRideRepository newInstance(FoodPreferences dataSource,
      FoodOrderRepository routeSource, FoodCartManager mapSource, FoodOrderCache pricingSource,
      FoodCartHolder paymentSource, RealtimeSocketListener walletSource) {
    // Constructor-only path: an object built here has not gone through the three RideInfo calls
    // that get makes.
    return new FoodRideRepository(dataSource, routeSource, mapSource, pricingSource, paymentSource, walletSource);
  }
}
