/*
 * Supplies UpdateConfigurationUseCase objects to Dagger from two providers, one for
 * ConfigurationRepository and one for InAppReviewRepository. Nothing is fetched at construction.
 * Each get call pulls one value from each provider and passes them to the static newInstance,
 * which calls the use case constructor, so every get returns a new instance.
 */
package com.gartara.dradavel.domain.usecase;

import com.gartara.dradavel.domain.repository.ConfigurationRepository;
import com.gartara.dradavel.domain.repository.InAppReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateConfigurationUseCase_Factory implements Factory<UpdateConfigurationUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<InAppReviewRepository> reviewRepositoryProvider;

  public UpdateConfigurationUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InAppReviewRepository> reviewRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  @Override
  public UpdateConfigurationUseCase get() {
    // Argument order matches newInstance: the configuration repository first, then the review
    // repository. Because the two parameter types differ, swapping them would not compile.
    return newInstance(configurationRepositoryProvider.get(), reviewRepositoryProvider.get());
  }

  public static UpdateConfigurationUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InAppReviewRepository> reviewRepositoryProvider) {
    return new UpdateConfigurationUseCase_Factory(configurationRepositoryProvider, reviewRepositoryProvider);
  }

  public static UpdateConfigurationUseCase newInstance(
      ConfigurationRepository configurationRepository, InAppReviewRepository reviewRepository) {
    return new UpdateConfigurationUseCase(configurationRepository, reviewRepository);
  }
}
