/*
 * Dagger factory for OrderRepositoryImpl. Each get() resolves an OrderRepository from
 * sourceProvider and wraps it in a new OrderRepositoryImpl through newInstance. Nothing is cached
 * here, so every call returns a fresh wrapper.
 */
package datasources;

import app.orders.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<OrderRepositoryImpl> {
  private final Provider<OrderRepository> sourceProvider;

  public RemoteDataSourceFactory(Provider<OrderRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RemoteDataSourceFactory create(Provider<OrderRepository> sourceProvider) {
    return new RemoteDataSourceFactory(sourceProvider);
  }

  public static OrderRepositoryImpl newInstance(OrderRepository repository) {
    return new OrderRepositoryImpl(repository);
  }

  @Override
  public OrderRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }
}
