package app.ui.factory;

import app.repository.SendDeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces SendAvailabilityUseCase from a SendDeliveryRepository; each get() creates a new use
 * case.
 */
public final class ViewModelFactory2 implements Factory<SendAvailabilityUseCase> {
  private final Provider<SendDeliveryRepository> provider;

  public ViewModelFactory2(Provider<SendDeliveryRepository> provider) {
    this.provider = provider;
  }

  public static ViewModelFactory2 create(Provider<SendDeliveryRepository> provider) {
    return new ViewModelFactory2(provider);
  }

  public static SendAvailabilityUseCase newInstance(SendDeliveryRepository provider) {
    return new SendAvailabilityUseCase(provider);
  }

  @Override
  public SendAvailabilityUseCase get() {
    return newInstance(provider.get());
  }
}
