/*
 * Creates CancelRideUseCase objects from a ServiceRepositoryProvider and a
 * CompositeAnalyticsProvider. get() resolves both through javax.inject providers and hands them to
 * newInstance.
 */
package app.di.factories;

import analytics.CompositeAnalyticsProvider;
import app.di.providers2.ServiceRepositoryProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelRideUseCaseFactory implements Factory<CancelRideUseCase>  {
  /**
   * Holds a Provider of ServiceRepositoryProvider, so get() must be called on it to reach the
   * repository object itself.
   */
  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;
  
  private final Provider<CompositeAnalyticsProvider> analyticsProvider;
  
  public CancelRideUseCaseFactory(Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }
  
  /**
   * Static twin of the constructor that adds no checks, so a null provider is only noticed when
   * get() first dereferences it.
   */
  public static CancelRideUseCaseFactory create(Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<CompositeAnalyticsProvider> analyticsProvider) {
    return new CancelRideUseCaseFactory(serviceRepositoryProvider, analyticsProvider);
  }
  
  public static CancelRideUseCase newInstance(ServiceRepositoryProvider serviceRepository, CompositeAnalyticsProvider analytics) {
    return new CancelRideUseCase(serviceRepository, analytics);
  }
  
  @Override
  public CancelRideUseCase get() {
    // Java evaluates arguments left to right, so the service repository is resolved before
    // analytics, and an exception from either aborts construction.
    return newInstance(this.serviceRepositoryProvider.get(), this.analyticsProvider.get());
  }
}
