/*
 * Builds ShouldAskExistingUsersForGenderUseCase objects for Dagger from a provider of
 * ConfigurationRepository. The public constructor and create only store that provider. Each get()
 * call asks the provider for a repository and passes it to newInstance, which calls the use case
 * constructor. So every get() yields a new use case, while the repository may be shared or fresh
 * depending on how its provider is bound.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldAskExistingUsersForGenderUseCase_Factory implements Factory<ShouldAskExistingUsersForGenderUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ShouldAskExistingUsersForGenderUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ShouldAskExistingUsersForGenderUseCase get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static ShouldAskExistingUsersForGenderUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ShouldAskExistingUsersForGenderUseCase_Factory(configurationRepositoryProvider);
  }

  public static ShouldAskExistingUsersForGenderUseCase newInstance(
      ConfigurationRepository configurationRepository) {
    return new ShouldAskExistingUsersForGenderUseCase(configurationRepository);
  }
}
