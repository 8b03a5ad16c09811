/*
 * Builds a SyncOngoingRidesUseCase from a ServiceRepositoryProvider and a TopUpRepository.
 * PresenterFactory passes this object as the first argument of GetRealTimeStatusUseCase. get()
 * resolves apiProvider before repositoryProvider and creates a new use case each time.
 */
package app.deposit.inject;

import app.di.providers2.ServiceRepositoryProvider;
import app.repository.TopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateFactory implements Factory<SyncOngoingRidesUseCase> {
  private final Provider<ServiceRepositoryProvider> apiProvider;

  private final Provider<TopUpRepository> repositoryProvider;

  public StateFactory(Provider<ServiceRepositoryProvider> apiProvider,
      Provider<TopUpRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static StateFactory create(Provider<ServiceRepositoryProvider> apiProvider,
      Provider<TopUpRepository> repositoryProvider) {
    return new StateFactory(apiProvider, repositoryProvider);
  }

  /**
   * This is the entry point for callers that already hold concrete dependencies. Arguments are
   * positional, so the ServiceRepositoryProvider must come first and the TopUpRepository second.
   */
  public static SyncOngoingRidesUseCase newInstance(ServiceRepositoryProvider serviceRepositoryProvider,
      TopUpRepository topUpRepository) {
    return new SyncOngoingRidesUseCase(serviceRepositoryProvider, topUpRepository);
  }

  @Override
  public SyncOngoingRidesUseCase get() {
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }
}
