/*
 * Builds GetCountryIdFromLocalUseCase for Dagger over an AccountRepository2; ProcessorFactory
 * takes this type as its second dependency. get resolves the stored provider on every call and
 * constructs a new use case through newInstance.
 */
package app.deposit.usecases;

import pay.api.AccountRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<GetCountryIdFromLocalUseCase> {
  private final Provider<AccountRepository2> provider;

  public ConfigFactory(Provider<AccountRepository2> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<AccountRepository2> provider) {
    return new ConfigFactory(provider);
  }

  public static GetCountryIdFromLocalUseCase newInstance(AccountRepository2 provider) {
    return new GetCountryIdFromLocalUseCase(provider);
  }

  @Override
  public GetCountryIdFromLocalUseCase get() {
    return newInstance(provider.get());
  }
}
