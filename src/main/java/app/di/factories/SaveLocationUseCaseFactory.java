/*
 * Produces SaveLocationUseCase instances backed by a RideRepository that is resolved from a
 * provider only when get() is called.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveLocationUseCaseFactory implements Factory<SaveLocationUseCase>  {
  private final Provider<RideRepository> coreProvider;
  
  public SaveLocationUseCaseFactory(Provider<RideRepository> rideRepositoryProvider) {
    this.coreProvider = rideRepositoryProvider;
  }
  
  public static SaveLocationUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider) {
    return new SaveLocationUseCaseFactory(rideRepositoryProvider);
  }
  
  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static SaveLocationUseCase newInstance(RideRepository rideRepository) {
    return new SaveLocationUseCase(rideRepository);
  }
  
  @Override
  public SaveLocationUseCase get() {
    // Performs one lookup and creates one new instance per call, and provider failures propagate
    // unchanged.
    return newInstance(this.coreProvider.get());
  }
}
