/*
 * Produces SosOrderUseCase instances from an OrderRepository and a GetLocalUserUseCase, both
 * supplied by providers and resolved each time get() is called.
 */
package app.di.factories;

import app.repository.OrderRepository;
import app.user.GetLocalUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MachineDependencyFactory implements Factory<SosOrderUseCase>  {
  /**
   * machineProvider yields the OrderRepository and configProvider the GetLocalUserUseCase, and
   * get() reads them in that order.
   */
  private final Provider<OrderRepository> machineProvider;
  
  private final Provider<GetLocalUserUseCase> configProvider;
  
  public MachineDependencyFactory(Provider<OrderRepository> orderRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider) {
    this.machineProvider = orderRepositoryProvider;
    this.configProvider = getLocalUserUseCaseProvider;
  }
  
  public static MachineDependencyFactory create(Provider<OrderRepository> orderRepositoryProvider, Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider) {
    return new MachineDependencyFactory(orderRepositoryProvider, getLocalUserUseCaseProvider);
  }
  
  /**
   * Static path for building the use case from dependencies already in hand.
   */
  public static SosOrderUseCase newInstance(OrderRepository orderRepository, GetLocalUserUseCase getLocalUserUseCase) {
    return new SosOrderUseCase(orderRepository, getLocalUserUseCase);
  }
  
  @Override
  public SosOrderUseCase get() {
    // Builds a new SosOrderUseCase per call, and nothing is stored between calls.
    return newInstance(this.machineProvider.get(), this.configProvider.get());
  }
}
