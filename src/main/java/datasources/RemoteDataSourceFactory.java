package datasources;

import app.orders.OrderRepository;

import rt.e_2;

import xt.a_2;

/**
 * Factory that builds an OrderRepositoryImpl around an OrderRepository; each get() returns a new
 * wrapper.
 */
public final class RemoteDataSourceFactory implements e_2<OrderRepositoryImpl> {
  private final a_2<OrderRepository> sourceProvider;

  public RemoteDataSourceFactory(a_2<OrderRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RemoteDataSourceFactory create(a_2<OrderRepository> sourceProvider) {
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
