package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgentMapper from an AgentBillsService taken from the provider on each get.
 */
public final class MapperFactory implements Factory<AgentMapper> {
  private final Provider<AgentBillsService> serviceProvider;

  public MapperFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MapperFactory create(Provider<AgentBillsService> serviceProvider) {
    return new MapperFactory(serviceProvider);
  }

  public static AgentMapper newInstance(AgentBillsService service) {
    return new AgentMapper(service);
  }

  @Override
  public AgentMapper get() {
    return newInstance(serviceProvider.get());
  }
}
