/*
 * Creates RideAvailabilityUseCase objects around a RideRepository that a provider supplies at
 * get() time.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideAvailabilityUseCaseFactory implements Factory<RideAvailabilityUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public RideAvailabilityUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  public static RideAvailabilityUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new RideAvailabilityUseCaseFactory(rideRepositoryProvider);
  }
  
  /**
   * Direct construction for callers that already hold a repository.
   */
  public static RideAvailabilityUseCase newInstance(RideRepository rideRepository) {
    return new RideAvailabilityUseCase(rideRepository);
  }
  
  @Override
  public RideAvailabilityUseCase get() {
    // Returns a new use case per call; whether the repository is shared depends on the provider
    // binding.
    return newInstance(this.coreProvider.get());
  }
}
