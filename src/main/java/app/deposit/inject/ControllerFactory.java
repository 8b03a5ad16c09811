/*
 * Builds a DisconnectRealTimeStatusUseCase from a RealTimeStatusRepository provider. get() asks
 * the provider afresh on every call and returns a new use case each time, while newInstance lets a
 * caller that already holds a repository skip the provider.
 */
package app.deposit.inject;

import app.repository.RealTimeStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<DisconnectRealTimeStatusUseCase> {
  private final Provider<RealTimeStatusRepository> dependencyProvider;

  public ControllerFactory(Provider<RealTimeStatusRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ControllerFactory create(Provider<RealTimeStatusRepository> dependencyProvider) {
    return new ControllerFactory(dependencyProvider);
  }

  public static DisconnectRealTimeStatusUseCase newInstance(RealTimeStatusRepository dependency) {
    return new DisconnectRealTimeStatusUseCase(dependency);
  }

  @Override
  public DisconnectRealTimeStatusUseCase get() {
    return newInstance(dependencyProvider.get());
  }
}
