/*
 * Dagger factory that builds a GetOrderBillUseCase from an OrderRepository. get pulls the
 * repository from the stored provider on each call and passes it to newInstance, which calls the
 * constructor directly.
 */
package app.order.usecase;

import app.repository.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigViewModelFactory implements Factory<GetOrderBillUseCase> {
  private final Provider<OrderRepository> componentProvider;

  public ConfigViewModelFactory(Provider<OrderRepository> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public GetOrderBillUseCase get() {
    return newInstance(componentProvider.get());
  }

  public static ConfigViewModelFactory create(Provider<OrderRepository> componentProvider) {
    return new ConfigViewModelFactory(componentProvider);
  }

  public static GetOrderBillUseCase newInstance(OrderRepository component) {
    return new GetOrderBillUseCase(component);
  }
}
