/*
 * Assembles GetTiersMatchingUseCase from a RideRepository and an EnvironmentManager. Both are
 * looked up through providers only when get() is invoked, so creating the factory resolves no
 * dependencies.
 */
package app.di.factories;

import app.repository.RideRepository;
import dagger.internal.Factory;
import core.EnvironmentManager;
import javax.inject.Provider;

public final class GetTiersMatchingUseCaseFactory implements Factory<GetTiersMatchingUseCase>  {
  /**
   * Supplies the RideRepository that becomes the first constructor argument.
   */
  private final Provider<RideRepository> contextProvider;
  
  private final Provider<EnvironmentManager> environmentManagerProvider;
  
  public GetTiersMatchingUseCaseFactory(Provider<RideRepository> rideRepositoryProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    this.contextProvider = rideRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }
  
  public static GetTiersMatchingUseCaseFactory create(Provider<RideRepository> rideRepositoryProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    return new GetTiersMatchingUseCaseFactory(rideRepositoryProvider, environmentManagerProvider);
  }
  
  /**
   * Parameter order matches the use case constructor, with the repository first and the
   * environment manager second.
   */
  public static GetTiersMatchingUseCase newInstance(RideRepository rideRepository, EnvironmentManager environmentManager) {
    return new GetTiersMatchingUseCase(rideRepository, environmentManager);
  }
  
  @Override
  public GetTiersMatchingUseCase get() {
    // The repository is fetched before the environment manager because arguments are evaluated
    // left to right, and each call returns a new use case.
    return newInstance(this.contextProvider.get(), this.environmentManagerProvider.get());
  }
}
