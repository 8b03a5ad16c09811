/*
 * Builds CheckStatusUseCase objects for Dagger from two providers, one for ConfigurationRepository
 * and one for InAppReviewRepository. Nothing is fetched when the factory is constructed. Each get
 * call pulls one value from each provider and passes both to the static newInstance, so every call
 * yields a new use case. create is the static way to wrap a provider pair in a factory.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.ConfigurationRepository;
import com.gartara.dradavel.domain.repository.InAppReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckStatusUseCase_Factory implements Factory<CheckStatusUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

  public CheckStatusUseCase_Factory(Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<InAppReviewRepository> inAppReviewRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.inAppReviewRepositoryProvider = inAppReviewRepositoryProvider;
  }

  @Override
  public CheckStatusUseCase get() {
    // Providers are read in constructor-argument order: configuration first, then in-app review.
    return newInstance(configurationRepositoryProvider.get(), inAppReviewRepositoryProvider.get());
  }

  public static CheckStatusUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider) {
    return new CheckStatusUseCase_Factory(configurationRepositoryProvider, inAppReviewRepositoryProvider);
  }

  public static CheckStatusUseCase newInstance(ConfigurationRepository configurationRepository,
      InAppReviewRepository inAppReviewRepository) {
    return new CheckStatusUseCase(configurationRepository, inAppReviewRepository);
  }
}
