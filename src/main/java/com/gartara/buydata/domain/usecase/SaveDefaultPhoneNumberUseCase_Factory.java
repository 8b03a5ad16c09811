/*
 * Supplies SaveDefaultPhoneNumberUseCase instances backed by a ConfigurationRepository: get()
 * resolves the stored provider and passes the repository to newInstance, which calls the
 * constructor. create builds the factory from a provider.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDefaultPhoneNumberUseCase_Factory implements Factory<SaveDefaultPhoneNumberUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SaveDefaultPhoneNumberUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SaveDefaultPhoneNumberUseCase get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static SaveDefaultPhoneNumberUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SaveDefaultPhoneNumberUseCase_Factory(configurationRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds, bypassing providers.
   * get() also routes through here, so both paths construct the use case the same way.
   */
  public static SaveDefaultPhoneNumberUseCase newInstance(
      ConfigurationRepository configurationRepository) {
    return new SaveDefaultPhoneNumberUseCase(configurationRepository);
  }
}
