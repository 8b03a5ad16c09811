/*
 * Builds RefreshAccessTokenUseCase objects from an AuthRepository and a
 * CompositeAnalyticsProvider. The two providers are stored at construction and resolved only when
 * get() runs. newInstance then passes the repository and the analytics provider, in that order, to
 * the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAccessTokenUseCase_Factory implements Factory<RefreshAccessTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public RefreshAccessTokenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RefreshAccessTokenUseCase get() {
    // Each call resolves both providers again and returns a new use case; nothing is held between
    // calls.
    return newInstance(authRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static RefreshAccessTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new RefreshAccessTokenUseCase_Factory(authRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Lets callers that already own both dependencies build the use case directly.
   */
  public static RefreshAccessTokenUseCase newInstance(AuthRepository authRepository,
      CompositeAnalyticsProvider analyticsService) {
    return new RefreshAccessTokenUseCase(authRepository, analyticsService);
  }
}
