/*
 * Dagger factory for GetOrderUseCase. Each get call fetches an OrderRepository from its provider
 * and builds a new use case through newInstance, which can also be called directly with a
 * repository.
 */
package app.order.usecase;

import app.repository.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<GetOrderUseCase> {
  private final Provider<OrderRepository> componentProvider;

  public HomeViewModelFactory(Provider<OrderRepository> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public GetOrderUseCase get() {
    return newInstance(componentProvider.get());
  }

  public static HomeViewModelFactory create(Provider<OrderRepository> componentProvider) {
    return new HomeViewModelFactory(componentProvider);
  }

  public static GetOrderUseCase newInstance(OrderRepository component) {
    return new GetOrderUseCase(component);
  }
}
