/*
 * Yields a new ResetRealTimeStatusUseCase on every get(), wrapping whatever
 * RealTimeStatusRepository the provider returns at that time. Whether resets act on shared
 * repository state depends on how that provider is scoped, not on this class.
 */
package app.deposit.inject;

import app.repository.RealTimeStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ResetRealTimeStatusUseCase> {
  private final Provider<RealTimeStatusRepository> dependencyProvider;

  public ServiceFactory(Provider<RealTimeStatusRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ServiceFactory create(Provider<RealTimeStatusRepository> dependencyProvider) {
    return new ServiceFactory(dependencyProvider);
  }

  public static ResetRealTimeStatusUseCase newInstance(RealTimeStatusRepository dependency) {
    return new ResetRealTimeStatusUseCase(dependency);
  }

  @Override
  public ResetRealTimeStatusUseCase get() {
    return newInstance(dependencyProvider.get());
  }
}
