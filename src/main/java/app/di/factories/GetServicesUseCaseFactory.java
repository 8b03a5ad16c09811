/*
 * Provides GetServicesUseCase instances, each built from the ServiceRepositoryProvider that the
 * stored provider returns at the moment get() is called.
 */
package app.di.factories;

import app.di.providers2.ServiceRepositoryProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetServicesUseCaseFactory implements Factory<GetServicesUseCase>  {
  /**
   * Kept as a provider rather than resolved in the constructor, so no repository is obtained until
   * a use case is requested.
   */
  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;
  
  public GetServicesUseCaseFactory(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }
  
  public static GetServicesUseCaseFactory create(Provider<ServiceRepositoryProvider> serviceRepositoryProvider) {
    return new GetServicesUseCaseFactory(serviceRepositoryProvider);
  }
  
  public static GetServicesUseCase newInstance(ServiceRepositoryProvider serviceRepository) {
    return new GetServicesUseCase(serviceRepository);
  }
  
  @Override
  public GetServicesUseCase get() {
    // Any exception from the provider passes straight through, and no fallback instance is
    // returned.
    return newInstance(this.serviceRepositoryProvider.get());
  }
}
