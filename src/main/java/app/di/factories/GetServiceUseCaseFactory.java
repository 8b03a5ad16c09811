/*
 * Builds GetServiceUseCase objects whose only dependency, a ServiceRepositoryProvider, is resolved
 * lazily from a provider.
 */
package app.di.factories;

import app.di.providers2.ServiceRepositoryProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetServiceUseCaseFactory implements Factory<GetServiceUseCase>  {
  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;
  
  public GetServiceUseCaseFactory(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }
  
  /**
   * Equivalent to calling the constructor; the argument is not validated, so a null provider only
   * shows up in get().
   */
  public static GetServiceUseCaseFactory create(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    return new GetServiceUseCaseFactory(serviceRepositoryProvider);
  }
  
  public static GetServiceUseCase newInstance(ServiceRepositoryProvider serviceRepository) {
    return new GetServiceUseCase(serviceRepository);
  }
  
  @Override
  public GetServiceUseCase get() {
    // Performs one provider lookup per call and returns one new use case.
    return newInstance(this.serviceRepositoryProvider.get());
  }
}
