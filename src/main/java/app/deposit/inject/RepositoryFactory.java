/*
 * Produces CheckRealTimeEnabledUseCase objects over a RealTimeStatusRepository, resolving the
 * provider again and constructing a fresh use case on each get(). ControllerFactory, MapperFactory
 * and ServiceFactory take the same single repository dependency.
 */
package app.deposit.inject;

import app.repository.RealTimeStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CheckRealTimeEnabledUseCase> {
  private final Provider<RealTimeStatusRepository> dependencyProvider;

  public RepositoryFactory(Provider<RealTimeStatusRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static RepositoryFactory create(Provider<RealTimeStatusRepository> dependencyProvider) {
    return new RepositoryFactory(dependencyProvider);
  }

  public static CheckRealTimeEnabledUseCase newInstance(RealTimeStatusRepository dependency) {
    return new CheckRealTimeEnabledUseCase(dependency);
  }

  @Override
  public CheckRealTimeEnabledUseCase get() {
    return newInstance(dependencyProvider.get());
  }
}
