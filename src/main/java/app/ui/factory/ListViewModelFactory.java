/*
 * Builds ClearSendUseCase for Dagger over a SendDeliveryRepository; get resolves the one stored
 * provider and passes the repository to newInstance, so each call returns a new use case.
 */
package app.ui.factory;

import app.repository.SendDeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListViewModelFactory implements Factory<ClearSendUseCase> {
  private final Provider<SendDeliveryRepository> provider;

  public ListViewModelFactory(Provider<SendDeliveryRepository> provider) {
    this.provider = provider;
  }

  public static ListViewModelFactory create(Provider<SendDeliveryRepository> provider) {
    return new ListViewModelFactory(provider);
  }

  public static ClearSendUseCase newInstance(SendDeliveryRepository provider) {
    return new ClearSendUseCase(provider);
  }

  @Override
  public ClearSendUseCase get() {
    return newInstance(provider.get());
  }
}
