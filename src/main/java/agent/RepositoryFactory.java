package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgentRepository from an AgentBillsService taken from the provider each time get is
 * called.
 */
public final class RepositoryFactory implements Factory<AgentRepository> {
  private final Provider<AgentBillsService> serviceProvider;

  public RepositoryFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RepositoryFactory create(Provider<AgentBillsService> serviceProvider) {
    return new RepositoryFactory(serviceProvider);
  }

  public static AgentRepository newInstance(AgentBillsService service) {
    return new AgentRepository(service);
  }

  @Override
  public AgentRepository get() {
    return newInstance(serviceProvider.get());
  }
}
