/*
 * Creates GetLocationUseCase instances from a ServiceRepositoryProvider obtained through a
 * javax.inject Provider, which is not looked up until get().
 */
package app.di.factories;

import app.di.providers2.ServiceRepositoryProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocationUseCaseFactory implements Factory<GetLocationUseCase>  {
  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;
  
  public GetLocationUseCaseFactory(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }
  
  public static GetLocationUseCaseFactory create(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    return new GetLocationUseCaseFactory(serviceRepositoryProvider);
  }
  
  /**
   * Lets other code build the use case from a repository it already holds, with no provider
   * involved.
   */
  public static GetLocationUseCase newInstance(ServiceRepositoryProvider serviceRepository) {
    return new GetLocationUseCase(serviceRepository);
  }
  
  @Override
  public GetLocationUseCase get() {
    // Resolves the repository on each call and wraps it in a new use case.
    return newInstance(this.serviceRepositoryProvider.get());
  }
}
