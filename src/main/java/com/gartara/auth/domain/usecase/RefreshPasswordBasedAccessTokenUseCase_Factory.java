/*
 * Builds RefreshPasswordBasedAccessTokenUseCase objects from an AuthRepository and a
 * CompositeAnalyticsProvider, the same pair that LoginUseCase_Factory and
 * RefreshAccessTokenUseCase_Factory take. Providers are held until get() runs. They are then
 * resolved and passed through newInstance to the constructor, repository first.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshPasswordBasedAccessTokenUseCase_Factory implements Factory<RefreshPasswordBasedAccessTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public RefreshPasswordBasedAccessTokenUseCase_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RefreshPasswordBasedAccessTokenUseCase get() {
    // Both providers are resolved anew on every call and a new use case is built each time; this
    // class keeps no instance.
    return newInstance(authRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static RefreshPasswordBasedAccessTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new RefreshPasswordBasedAccessTokenUseCase_Factory(authRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Use this when both dependencies are already available.
   */
  public static RefreshPasswordBasedAccessTokenUseCase newInstance(AuthRepository authRepository,
      CompositeAnalyticsProvider analyticsService) {
    return new RefreshPasswordBasedAccessTokenUseCase(authRepository, analyticsService);
  }
}
