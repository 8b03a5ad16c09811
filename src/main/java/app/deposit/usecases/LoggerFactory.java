/*
 * Builds GetConfigurationUseCase for Dagger over an AccountRepository2; get resolves the one
 * stored provider and passes the repository to newInstance, so each call yields a new use case.
 */
package app.deposit.usecases;

import pay.api.AccountRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerFactory implements Factory<GetConfigurationUseCase> {
  private final Provider<AccountRepository2> provider;

  public LoggerFactory(Provider<AccountRepository2> provider) {
    this.provider = provider;
  }

  public static LoggerFactory create(Provider<AccountRepository2> provider) {
    return new LoggerFactory(provider);
  }

  public static GetConfigurationUseCase newInstance(AccountRepository2 provider) {
    return new GetConfigurationUseCase(provider);
  }

  @Override
  public GetConfigurationUseCase get() {
    return newInstance(provider.get());
  }
}
