/*
 * Supplies ObserveWebSocketConnectionStatusUseCase instances, each wrapping whatever
 * RealTimeStatusRepository the stored provider returns at that moment. Nothing is cached, so two
 * get() calls yield two use case objects; UseCaseFactory takes this type as its first input.
 */
package app.deposit.inject;

import app.repository.RealTimeStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperFactory implements Factory<ObserveWebSocketConnectionStatusUseCase> {
  private final Provider<RealTimeStatusRepository> dependencyProvider;

  public MapperFactory(Provider<RealTimeStatusRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MapperFactory create(Provider<RealTimeStatusRepository> dependencyProvider) {
    return new MapperFactory(dependencyProvider);
  }

  public static ObserveWebSocketConnectionStatusUseCase newInstance(RealTimeStatusRepository dependency) {
    return new ObserveWebSocketConnectionStatusUseCase(dependency);
  }

  @Override
  public ObserveWebSocketConnectionStatusUseCase get() {
    return newInstance(dependencyProvider.get());
  }
}
