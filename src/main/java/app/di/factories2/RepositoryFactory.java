/*
 * Supplies a new GetSavedPhoneAndCountryIsoUseCase on every get(), built from the WalletApi its
 * provider returns at that moment. create wraps a provider in the factory, while newInstance skips
 * the provider and builds from a WalletApi directly.
 */
package app.di.factories2;

import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GetSavedPhoneAndCountryIsoUseCase> {
  private final Provider<WalletApi> provider;

  public RepositoryFactory(Provider<WalletApi> provider) {
    this.provider = provider;
  }

  @Override
  public GetSavedPhoneAndCountryIsoUseCase get() {
    return newInstance(provider.get());
  }

  public static RepositoryFactory create(Provider<WalletApi> provider) {
    return new RepositoryFactory(provider);
  }

  public static GetSavedPhoneAndCountryIsoUseCase newInstance(WalletApi api) {
    return new GetSavedPhoneAndCountryIsoUseCase(api);
  }
}
