/*
 * Builds LoginUseCase objects from an AuthRepository and a CompositeAnalyticsProvider. Both are
 * kept as providers until get() is called. At that point each is resolved and the pair is passed
 * through newInstance to the constructor, repository first.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the CompositeAnalyticsProvider that becomes the constructor's second argument.
   */
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public LoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LoginUseCase get() {
    // A new LoginUseCase per call; the providers are asked again each time.
    return newInstance(authRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new LoginUseCase_Factory(authRepositoryProvider, analyticsServiceProvider);
  }

  public static LoginUseCase newInstance(AuthRepository authRepository,
      CompositeAnalyticsProvider analyticsService) {
    return new LoginUseCase(authRepository, analyticsService);
  }
}
