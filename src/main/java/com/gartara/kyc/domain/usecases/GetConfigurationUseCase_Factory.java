/*
 * Builds GetConfigurationUseCase objects for Dagger. A ConfigurationRepository provider is stored
 * at construction, and get() resolves it and forwards the result through newInstance to the use
 * case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfigurationUseCase_Factory implements Factory<GetConfigurationUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public GetConfigurationUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetConfigurationUseCase get() {
    // The factory keeps no instance of its own. A new use case is built per call around whatever
    // repository the provider currently supplies.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static GetConfigurationUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new GetConfigurationUseCase_Factory(configurationRepositoryProvider);
  }

  public static GetConfigurationUseCase newInstance(
      ConfigurationRepository configurationRepository) {
    return new GetConfigurationUseCase(configurationRepository);
  }
}
