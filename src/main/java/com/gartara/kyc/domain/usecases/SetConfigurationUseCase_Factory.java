/*
 * Creates SetConfigurationUseCase objects: create wraps a ConfigurationRepository provider, and
 * get resolves it and hands the repository to newInstance, which calls the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetConfigurationUseCase_Factory implements Factory<SetConfigurationUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SetConfigurationUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SetConfigurationUseCase get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static SetConfigurationUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SetConfigurationUseCase_Factory(configurationRepositoryProvider);
  }

  /**
   * Usable without any provider when a repository is already at hand; a null argument is passed
   * straight through, since no check is made here.
   */
  public static SetConfigurationUseCase newInstance(
      ConfigurationRepository configurationRepository) {
    return new SetConfigurationUseCase(configurationRepository);
  }
}
