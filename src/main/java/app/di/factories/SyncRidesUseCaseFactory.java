/*
 * Supplies SyncRidesUseCase instances, each built on the RideRepository its provider returns when
 * get() runs.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncRidesUseCaseFactory implements Factory<SyncRidesUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public SyncRidesUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  public static SyncRidesUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new SyncRidesUseCaseFactory(rideRepositoryProvider);
  }
  
  /**
   * Direct construction for code that already has a repository.
   */
  public static SyncRidesUseCase newInstance(RideRepository rideRepository) {
    return new SyncRidesUseCase(rideRepository);
  }
  
  @Override
  public SyncRidesUseCase get() {
    // Builds a new use case per call and keeps no reference to it.
    return newInstance(this.coreProvider.get());
  }
}
