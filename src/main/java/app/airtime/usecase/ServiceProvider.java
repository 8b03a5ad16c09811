/*
 * Dagger factory for MatchPhoneWithProviderUseCase: get() resolves one WalletApi and passes it to
 * the constructor through newService, which callers can also use directly.
 */
package app.airtime.usecase;

import app.wallet5.WalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider implements Factory<MatchPhoneWithProviderUseCase> {
  private final Provider<WalletApi> provider;

  public ServiceProvider(Provider<WalletApi> provider) {
    this.provider = provider;
  }

  public static ServiceProvider create(Provider<WalletApi> provider) {
    return new ServiceProvider(provider);
  }

  public static MatchPhoneWithProviderUseCase newService(WalletApi service) {
    return new MatchPhoneWithProviderUseCase(service);
  }

  @Override
  public MatchPhoneWithProviderUseCase get() {
    // Builds a new use case on every call; the WalletApi provider decides whether the service
    // itself is shared.
    return newService(provider.get());
  }
}
