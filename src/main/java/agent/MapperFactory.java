/*
 * Injection factory for bill-payment enablement: create keeps an AgentBillsService provider, get
 * resolves it on each call and forwards the service to newInstance, and newInstance alone builds
 * the use case without any provider.
 */
package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an IsBillPaymentsEnabledUseCase from an AgentBillsService taken from the provider on each get.
 */
public final class MapperFactory implements Factory<IsBillPaymentsEnabledUseCase> {
  private final Provider<AgentBillsService> serviceProvider;

  public MapperFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MapperFactory create(Provider<AgentBillsService> serviceProvider) {
    return new MapperFactory(serviceProvider);
  }

  public static IsBillPaymentsEnabledUseCase newInstance(AgentBillsService service) {
    return new IsBillPaymentsEnabledUseCase(service);
  }

  @Override
  public IsBillPaymentsEnabledUseCase get() {
    // A fresh use case results each time; reuse of the service itself is decided by the provider
    // passed to create.
    return newInstance(serviceProvider.get());
  }
}
