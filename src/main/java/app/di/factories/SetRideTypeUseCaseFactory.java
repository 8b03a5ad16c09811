/*
 * Creates SetRideTypeUseCase instances, each wired to the RideRepository its provider returns at
 * get() time.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetRideTypeUseCaseFactory implements Factory<SetRideTypeUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public SetRideTypeUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  public static SetRideTypeUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new SetRideTypeUseCaseFactory(rideRepositoryProvider);
  }
  
  /**
   * Static construction path for callers that hold the repository themselves.
   */
  public static SetRideTypeUseCase newInstance(RideRepository rideRepository) {
    return new SetRideTypeUseCase(rideRepository);
  }
  
  @Override
  public SetRideTypeUseCase get() {
    // No instance is kept, so each call yields a separate use case.
    return newInstance(this.coreProvider.get());
  }
}
