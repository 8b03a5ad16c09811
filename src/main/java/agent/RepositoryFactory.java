/*
 * Injection factory for the bill-payment state setter: create stores the AgentBillsService
 * provider, and get resolves it and passes it to newInstance, which code already holding a service
 * may call directly.
 */
package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an SetBillPaymentsStateUseCase from an AgentBillsService taken from the provider each time get is
 * called.
 */
public final class RepositoryFactory implements Factory<SetBillPaymentsStateUseCase> {
  private final Provider<AgentBillsService> serviceProvider;

  public RepositoryFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RepositoryFactory create(Provider<AgentBillsService> serviceProvider) {
    return new RepositoryFactory(serviceProvider);
  }

  public static SetBillPaymentsStateUseCase newInstance(AgentBillsService service) {
    return new SetBillPaymentsStateUseCase(service);
  }

  @Override
  public SetBillPaymentsStateUseCase get() {
    // No use case is cached here; whether successive use cases share a service depends on the
    // provider's scoping.
    return newInstance(serviceProvider.get());
  }
}
