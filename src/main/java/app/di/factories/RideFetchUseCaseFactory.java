/*
 * Supplies RideFetchUseCase instances, each wrapping the RideRepository returned by the stored
 * provider when get() runs.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideFetchUseCaseFactory implements Factory<RideFetchUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public RideFetchUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  /**
   * Static equivalent of the constructor, with no validation of its argument.
   */
  public static RideFetchUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new RideFetchUseCaseFactory(rideRepositoryProvider);
  }
  
  public static RideFetchUseCase newInstance(RideRepository rideRepository) {
    return new RideFetchUseCase(rideRepository);
  }
  
  @Override
  public RideFetchUseCase get() {
    // Nothing is cached, so repeated calls give distinct use cases.
    return newInstance(this.coreProvider.get());
  }
}
