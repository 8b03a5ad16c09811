/*
 * Part of the injection wiring: create stores an AgentBillsService provider, and get resolves it
 * and hands the service to newInstance, which can also be called directly by code that already
 * holds a service.
 */
package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an GetBillersUseCase from an AgentBillsService taken from the provider on each get.
 */
public final class HandlerFactory implements Factory<GetBillersUseCase> {
  private final Provider<AgentBillsService> serviceProvider;

  public HandlerFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HandlerFactory create(Provider<AgentBillsService> serviceProvider) {
    return new HandlerFactory(serviceProvider);
  }

  public static GetBillersUseCase newInstance(AgentBillsService service) {
    return new GetBillersUseCase(service);
  }

  @Override
  public GetBillersUseCase get() {
    // The provider is queried on every call, so whether use cases share one service depends on
    // that provider's scoping.
    return newInstance(serviceProvider.get());
  }
}
