/*
 * Creates an UpdateServiceStatusUseCase around a ServiceRepositoryProvider. That provider is
 * itself an injected object, held behind the javax Provider field apiProvider. get() fetches it
 * anew and returns a fresh use case on every call, and this class caches nothing.
 */
package app.deposit.inject;

import app.di.providers2.ServiceRepositoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateServiceStatusUseCaseFactory implements Factory<UpdateServiceStatusUseCase> {
  private final Provider<ServiceRepositoryProvider> apiProvider;

  public UpdateServiceStatusUseCaseFactory(Provider<ServiceRepositoryProvider> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static UpdateServiceStatusUseCaseFactory create(Provider<ServiceRepositoryProvider> apiProvider) {
    return new UpdateServiceStatusUseCaseFactory(apiProvider);
  }

  public static UpdateServiceStatusUseCase newInstance(ServiceRepositoryProvider serviceRepositoryProvider) {
    return new UpdateServiceStatusUseCase(serviceRepositoryProvider);
  }

  @Override
  public UpdateServiceStatusUseCase get() {
    return newInstance(apiProvider.get());
  }
}
