/*
 * Supplies GetAllServicesUseCase objects, each built around a RideRepository fetched from a
 * provider when get() is called.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAllServicesUseCaseFactory implements Factory<GetAllServicesUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public GetAllServicesUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  public static GetAllServicesUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new GetAllServicesUseCaseFactory(rideRepositoryProvider);
  }
  
  public static GetAllServicesUseCase newInstance(RideRepository rideRepository) {
    return new GetAllServicesUseCase(rideRepository);
  }
  
  @Override
  public GetAllServicesUseCase get() {
    // No caching happens here: two calls give two distinct use cases, which may still share one
    // repository if its provider is scoped.
    return newInstance(this.coreProvider.get());
  }
}
