/*
 * Builds an IsRideTutorialCompletedUseCase from a RideRepository and an AuthManager. It holds a
 * Dagger provider for each and resolves both only when get() runs.
 */
package app.di.factories;

import app.repository.RideRepository;
import com.gartara.auth_api.AuthManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<IsRideTutorialCompletedUseCase>  {
  /**
   * Supplies the RideRepository that becomes the use case's first constructor argument.
   */
  private final Provider<RideRepository> contextProvider;
  
  private final Provider<AuthManager> authManagerProvider;
  
  public AuthManagerFactory(Provider<RideRepository> rideRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    this.contextProvider = rideRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }
  
  public static AuthManagerFactory create(Provider<RideRepository> rideRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    return new AuthManagerFactory(rideRepositoryProvider, authManagerProvider);
  }
  
  /**
   * Lets callers that already hold both dependencies build the use case directly, without the
   * providers.
   */
  public static IsRideTutorialCompletedUseCase newInstance(RideRepository rideRepository, AuthManager authManager) {
    return new IsRideTutorialCompletedUseCase(rideRepository, authManager);
  }
  
  @Override
  public IsRideTutorialCompletedUseCase get() {
    // Both providers are queried on every call, the repository first, so each call returns a new
    // use case and nothing is cached here.
    return newInstance(this.contextProvider.get(), this.authManagerProvider.get());
  }
}
