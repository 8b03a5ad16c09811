/*
 * Builds SendAvailabilityUseCase for Dagger over a SendDeliveryRepository, the same dependency
 * type ClearSendUseCase and SendUseCase take; get resolves the one stored provider and constructs
 * a new use case through newInstance on every call.
 */
package app.ui.factory;

import app.repository.SendDeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAvailabilityUseCaseFactory implements Factory<SendAvailabilityUseCase> {
  private final Provider<SendDeliveryRepository> provider;

  public SendAvailabilityUseCaseFactory(Provider<SendDeliveryRepository> provider) {
    this.provider = provider;
  }

  public static SendAvailabilityUseCaseFactory create(Provider<SendDeliveryRepository> provider) {
    return new SendAvailabilityUseCaseFactory(provider);
  }

  public static SendAvailabilityUseCase newInstance(SendDeliveryRepository provider) {
    return new SendAvailabilityUseCase(provider);
  }

  @Override
  public SendAvailabilityUseCase get() {
    return newInstance(provider.get());
  }
}
