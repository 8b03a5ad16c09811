/*
 * Produces NearbyDriversUseCase instances by combining a RideRepository with a GpsLocationFetcher,
 * both pulled from providers on each get().
 */
package app.di.factories;

import app.location.GpsLocationFetcher;
import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigBoundFactory implements Factory<NearbyDriversUseCase>  {
  /**
   * contextProvider carries the RideRepository and configProvider the GpsLocationFetcher, matching
   * the use case constructor's parameter order.
   */
  private final Provider<RideRepository> contextProvider;
  
  private final Provider<GpsLocationFetcher> configProvider;
  
  public ConfigBoundFactory(Provider<RideRepository> rideRepositoryProvider, Provider<GpsLocationFetcher> gpsLocationFetcherProvider) {
    this.contextProvider = rideRepositoryProvider;
    this.configProvider = gpsLocationFetcherProvider;
  }
  
  public static ConfigBoundFactory create(Provider<RideRepository> rideRepositoryProvider, Provider<GpsLocationFetcher> gpsLocationFetcherProvider) {
    return new ConfigBoundFactory(rideRepositoryProvider, gpsLocationFetcherProvider);
  }
  
  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static NearbyDriversUseCase newInstance(RideRepository rideRepository, GpsLocationFetcher gpsLocationFetcher) {
    return new NearbyDriversUseCase(rideRepository, gpsLocationFetcher);
  }
  
  @Override
  public NearbyDriversUseCase get() {
    // Returns a fresh use case on each call; whether the two dependencies are shared between calls
    // is up to how their providers are bound.
    return newInstance(this.contextProvider.get(), this.configProvider.get());
  }
}
