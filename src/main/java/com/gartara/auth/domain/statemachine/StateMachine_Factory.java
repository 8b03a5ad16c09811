/*
 * Builds StateMachine objects from a GetUserUseCase and an
 * ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase. The factory keeps one provider for each
 * and resolves them only when get() runs. It then hands both values to newInstance, which calls
 * the StateMachine constructor in that order.
 */
package com.gartara.auth.domain.statemachine;

import com.gartara.auth.domain.usecase.GetUserUseCase;
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateMachine_Factory implements Factory<StateMachine> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> getConsentStatusUseCaseProvider;

  public StateMachine_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> getConsentStatusUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getConsentStatusUseCaseProvider = getConsentStatusUseCaseProvider;
  }

  @Override
  public StateMachine get() {
    // Each call asks both providers again, left to right, and builds a new StateMachine; nothing
    // is cached here.
    return newInstance(getUserUseCaseProvider.get(), getConsentStatusUseCaseProvider.get());
  }

  public static StateMachine_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> getConsentStatusUseCaseProvider) {
    return new StateMachine_Factory(getUserUseCaseProvider, getConsentStatusUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases skip the providers.
   */
  public static StateMachine newInstance(GetUserUseCase getUserUseCase,
      ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase getConsentStatusUseCase) {
    return new StateMachine(getUserUseCase, getConsentStatusUseCase);
  }
}
