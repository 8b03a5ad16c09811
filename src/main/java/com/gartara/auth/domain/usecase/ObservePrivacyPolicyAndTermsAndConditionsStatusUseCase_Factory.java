/*
 * Builds ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase objects from a UserRepository and
 * an AuthRepository. Both providers are stored at construction and resolved only in get(), then
 * passed through newInstance to the constructor. StateMachine_Factory in this document takes this
 * use case as its second dependency.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;
import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory implements Factory<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase get() {
    // The order here is user repository then auth repository, the reverse of
    // ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory; each call builds a new use case.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory(userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Callers holding both repositories can build the use case here without providers.
   */
  public static ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase newInstance(
      UserRepository userRepository, AuthRepository authRepository) {
    return new ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase(userRepository, authRepository);
  }
}
