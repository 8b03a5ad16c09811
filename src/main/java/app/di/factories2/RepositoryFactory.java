package app.di.factories2;

import app.wallet5.WalletApi;
import rt.e_2;
import xt.a_2;

/**
 * Builds a GetSavedPhoneAndCountryIsoUseCase from a WalletApi provider; the class name does not
 * match the type it produces.
 */
public final class RepositoryFactory implements e_2<GetSavedPhoneAndCountryIsoUseCase> {
  private final a_2<WalletApi> provider;

  public RepositoryFactory(a_2<WalletApi> provider) {
    this.provider = provider;
  }

  @Override
  public GetSavedPhoneAndCountryIsoUseCase get() {
    // The provider is read on each call, so no instance is cached here.
    return newInstance(provider.get());
  }

  public static RepositoryFactory create(a_2<WalletApi> provider) {
    return new RepositoryFactory(provider);
  }

  public static GetSavedPhoneAndCountryIsoUseCase newInstance(WalletApi api) {
    return new GetSavedPhoneAndCountryIsoUseCase(api);
  }
}
