/*
 * Builds IsKYCFirstTimerUseCase objects for Dagger. get() takes a ConfigurationRepository from the
 * stored provider and forwards it through newInstance to the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsKYCFirstTimerUseCase_Factory implements Factory<IsKYCFirstTimerUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public IsKYCFirstTimerUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsKYCFirstTimerUseCase get() {
    // Nothing is cached here, so every call produces a new use case wrapping the repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static IsKYCFirstTimerUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new IsKYCFirstTimerUseCase_Factory(repositoryProvider);
  }

  public static IsKYCFirstTimerUseCase newInstance(ConfigurationRepository repository) {
    return new IsKYCFirstTimerUseCase(repository);
  }
}
