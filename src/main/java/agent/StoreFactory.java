/*
 * Supplies ValidateCourierIdUseCase instances: get takes an AgentBillsService from the provider
 * given to create and wraps it through newInstance, so each call yields a separate use case.
 */
package agent;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory<ValidateCourierIdUseCase> {
  private final Provider<AgentBillsService> serviceProvider;

  public StoreFactory(Provider<AgentBillsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static StoreFactory create(Provider<AgentBillsService> serviceProvider) {
    return new StoreFactory(serviceProvider);
  }

  public static ValidateCourierIdUseCase newInstance(AgentBillsService service) {
    return new ValidateCourierIdUseCase(service);
  }

  @Override
  public ValidateCourierIdUseCase get() {
    return newInstance(serviceProvider.get());
  }
}
