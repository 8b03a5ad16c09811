/*
 * Builds UpdatePriraLiaUseCase from a GpsLocationFetcher, a RideRepository and composite
 * analytics. It resolves all three providers on each get() and passes them to newInstance.
 */
package app.di.factories;

import analytics.CompositeAnalyticsProvider;
import app.location.GpsLocationFetcher;
import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UpdatePriraLiaUseCase; note the GPS fetcher comes first here, unlike the
 * ride-repository-first order in the other factories.
 */
public final class TripleDependencyFactory implements Factory<UpdatePriraLiaUseCase>  {
  /**
   * The three fields map one-to-one, in declaration order, to the constructor's parameters.
   */
  private final Provider<GpsLocationFetcher> firstProvider;
  
  private final Provider<RideRepository> secondProvider;
  
  private final Provider<CompositeAnalyticsProvider> thirdProvider;
  
  public TripleDependencyFactory(Provider<GpsLocationFetcher> gpsLocationFetcherProvider, Provider<RideRepository> rideRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    this.firstProvider = gpsLocationFetcherProvider;
    this.secondProvider = rideRepositoryProvider;
    this.thirdProvider = analyticsProvider;
  }
  
  public static TripleDependencyFactory create(Provider<GpsLocationFetcher> gpsLocationFetcherProvider, Provider<RideRepository> rideRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    return new TripleDependencyFactory(gpsLocationFetcherProvider, rideRepositoryProvider, analyticsProvider);
  }
  
  /**
   * Lets callers pass ready objects in fetcher, repository, analytics order.
   */
  public static UpdatePriraLiaUseCase newInstance(GpsLocationFetcher gpsLocationFetcher, RideRepository rideRepository, CompositeAnalyticsProvider analytics) {
    return new UpdatePriraLiaUseCase(gpsLocationFetcher, rideRepository, analytics);
  }
  
  @Override
  public UpdatePriraLiaUseCase get() {
    // Evaluated left to right, so the location fetcher is resolved first; an exception from any
    // provider stops the rest and no use case is returned.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }
}
