/*
 * Hands out SetKYCFirstTimerUseCase objects built on a ConfigurationRepository, the same
 * repository type that SetConfigurationUseCase_Factory gives to its use case.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetKYCFirstTimerUseCase_Factory implements Factory<SetKYCFirstTimerUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public SetKYCFirstTimerUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetKYCFirstTimerUseCase get() {
    // No instance is kept between calls; two get calls give two distinct use cases over whatever
    // repositories the provider returned.
    return newInstance(repositoryProvider.get());
  }

  public static SetKYCFirstTimerUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new SetKYCFirstTimerUseCase_Factory(repositoryProvider);
  }

  public static SetKYCFirstTimerUseCase newInstance(ConfigurationRepository repository) {
    return new SetKYCFirstTimerUseCase(repository);
  }
}
