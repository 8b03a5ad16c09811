/*
 * Dagger factory producing RetryBillUseCase. get asks the OrderRepository provider for an instance
 * on every call and constructs a new use case from it via newInstance. create simply wraps a
 * provider in a new factory.
 */
package app.order.usecase;

import app.repository.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<RetryBillUseCase> {
  private final Provider<OrderRepository> componentProvider;

  public ProfileViewModelFactory(Provider<OrderRepository> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public RetryBillUseCase get() {
    return newInstance(componentProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<OrderRepository> componentProvider) {
    return new ProfileViewModelFactory(componentProvider);
  }

  public static RetryBillUseCase newInstance(OrderRepository component) {
    return new RetryBillUseCase(component);
  }
}
