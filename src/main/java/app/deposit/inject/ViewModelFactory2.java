package app.deposit.inject;

import app.di.providers2.ServiceRepositoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * New use case per get(); it shares whatever instance the service-repository provider returns.
 */
public final class ViewModelFactory2 implements Factory<UpdateServiceStatusUseCase> {
  private final Provider<ServiceRepositoryProvider> apiProvider;

  public ViewModelFactory2(Provider<ServiceRepositoryProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ViewModelFactory2 create(Provider<ServiceRepositoryProvider> apiProvider) {
    return new ViewModelFactory2(apiProvider);
  }

  /**
   * Plain constructor call, kept static so callers can pass the dependency directly.
   */
  public static UpdateServiceStatusUseCase newInstance(ServiceRepositoryProvider serviceRepositoryProvider) {
    return new UpdateServiceStatusUseCase(serviceRepositoryProvider);
  }

  @Override
  public UpdateServiceStatusUseCase get() {
    return newInstance(apiProvider.get());
  }
}
