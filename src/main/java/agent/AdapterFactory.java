/*
 * Supplies GetAgentCommissionUseCase instances for dependency injection: get resolves an
 * AgentBillsService from the stored provider and passes it to newInstance, so every get returns a
 * new use case built around that service.
 */
package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<GetAgentCommissionUseCase> {
  private final Provider<AgentBillsService> serviceProvider;

  public AdapterFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static AdapterFactory create(Provider<AgentBillsService> serviceProvider) {
    return new AdapterFactory(serviceProvider);
  }

  public static GetAgentCommissionUseCase newInstance(AgentBillsService service) {
    return new GetAgentCommissionUseCase(service);
  }

  @Override
  public GetAgentCommissionUseCase get() {
    return newInstance(serviceProvider.get());
  }
}
