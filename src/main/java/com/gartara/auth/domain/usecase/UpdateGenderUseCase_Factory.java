/*
 * Produces UpdateGenderUseCase objects for Dagger by combining a UserRepository, a
 * UserTypeRepository and a CompositeAnalyticsProvider. Each field holds a provider rather than a
 * value, so nothing is resolved while the factory is being built. When get() runs, it queries the
 * three providers and hands their results to newInstance in constructor order.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;
import com.gartara.auth.domain.repository.UserTypeRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGenderUseCase_Factory implements Factory<UpdateGenderUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserTypeRepository> userTypeRepositoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public UpdateGenderUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userTypeRepositoryProvider = userTypeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpdateGenderUseCase get() {
    // The providers are called left to right on every get(), so three get() calls query each
    // provider three times and build three separate use cases.
    return newInstance(repositoryProvider.get(), userTypeRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static UpdateGenderUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new UpdateGenderUseCase_Factory(repositoryProvider, userTypeRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved and bypasses the providers completely, then calls
   * the constructor directly.
   */
  public static UpdateGenderUseCase newInstance(UserRepository repository,
      UserTypeRepository userTypeRepository, CompositeAnalyticsProvider analyticsService) {
    return new UpdateGenderUseCase(repository, userTypeRepository, analyticsService);
  }
}
