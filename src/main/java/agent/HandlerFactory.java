package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgentHandler from an AgentBillsService taken from the provider on each get.
 */
public final class HandlerFactory implements Factory<AgentHandler> {
  private final Provider<AgentBillsService> serviceProvider;

  public HandlerFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HandlerFactory create(Provider<AgentBillsService> serviceProvider) {
    return new HandlerFactory(serviceProvider);
  }

  public static AgentHandler newInstance(AgentBillsService service) {
    return new AgentHandler(service);
  }

  @Override
  public AgentHandler get() {
    return newInstance(serviceProvider.get());
  }
}
