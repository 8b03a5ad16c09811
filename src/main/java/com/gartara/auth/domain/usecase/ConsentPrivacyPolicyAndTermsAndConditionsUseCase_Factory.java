/*
 * Builds ConsentPrivacyPolicyAndTermsAndConditionsUseCase objects from an AuthRepository and a
 * UserRepository. Both providers are stored at construction and resolved only when get() runs. The
 * two repositories then pass through newInstance to the use case constructor, auth repository
 * first.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;
import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory implements Factory<ConsentPrivacyPolicyAndTermsAndConditionsUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory(
      Provider<AuthRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConsentPrivacyPolicyAndTermsAndConditionsUseCase get() {
    // Each call resolves both providers anew and returns a new use case; this class keeps no
    // instance between calls.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory(repositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct entry for callers that already have both repositories.
   */
  public static ConsentPrivacyPolicyAndTermsAndConditionsUseCase newInstance(
      AuthRepository repository, UserRepository userRepository) {
    return new ConsentPrivacyPolicyAndTermsAndConditionsUseCase(repository, userRepository);
  }
}
