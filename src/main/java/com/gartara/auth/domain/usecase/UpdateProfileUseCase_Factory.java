/*
 * Supplies UpdateProfileUseCase to Dagger using the same three collaborators as the gender update
 * factory: a UserRepository, a UserTypeRepository and a CompositeAnalyticsProvider. Construction
 * stores the three providers untouched. get() resolves all of them and forwards the results to
 * newInstance.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;
import com.gartara.auth.domain.repository.UserTypeRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserTypeRepository> userTypeRepositoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public UpdateProfileUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userTypeRepositoryProvider = userTypeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Every dependency is looked up again on each call, so any scoping comes from the providers
    // themselves and not from this factory.
    return newInstance(repositoryProvider.get(), userTypeRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new UpdateProfileUseCase_Factory(repositoryProvider, userTypeRepositoryProvider, analyticsServiceProvider);
  }

  public static UpdateProfileUseCase newInstance(UserRepository repository,
      UserTypeRepository userTypeRepository, CompositeAnalyticsProvider analyticsService) {
    // The constructor takes its arguments in the order repository, user-type repository,
    // analytics. The fields, the factory constructor, create and get() all keep that same order.
    return new UpdateProfileUseCase(repository, userTypeRepository, analyticsService);
  }
}
