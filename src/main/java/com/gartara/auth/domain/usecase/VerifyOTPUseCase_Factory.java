/*
 * Assembles VerifyOTPUseCase for Dagger from four collaborators: an AuthRepository, a
 * UserRepository, a UserTypeRepository and a CompositeAnalyticsProvider. The factory keeps one
 * provider per collaborator and resolves none of them until get(). get() queries all four in
 * declaration order and passes the results to newInstance. Because newInstance always calls the
 * constructor, each get() returns a new use case.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;
import com.gartara.auth.domain.repository.UserRepository;
import com.gartara.auth.domain.repository.UserTypeRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOTPUseCase_Factory implements Factory<VerifyOTPUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTypeRepository> userTypeRepositoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  public VerifyOTPUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTypeRepositoryProvider = userTypeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public VerifyOTPUseCase get() {
    // If any provider throws, the providers after it are not queried and no use case is built.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), userTypeRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static VerifyOTPUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider) {
    return new VerifyOTPUseCase_Factory(authRepositoryProvider, userRepositoryProvider, userTypeRepositoryProvider, analyticsServiceProvider);
  }

  /**
   * Adding a dependency to the use case means extending this signature, the fields, the
   * constructor, create and get() together, all in one shared order.
   */
  public static VerifyOTPUseCase newInstance(AuthRepository authRepository,
      UserRepository userRepository, UserTypeRepository userTypeRepository,
      CompositeAnalyticsProvider analyticsService) {
    return new VerifyOTPUseCase(authRepository, userRepository, userTypeRepository, analyticsService);
  }
}
