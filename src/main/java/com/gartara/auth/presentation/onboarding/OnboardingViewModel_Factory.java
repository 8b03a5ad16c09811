/*
 * Builds OnboardingViewModel from one provider of the privacy-policy and terms-and-conditions
 * status observer. The constructor and create only keep the provider. Each get call fetches a
 * value from it and wraps that value in a new view model through newInstance.
 */
package com.gartara.auth.presentation.onboarding;

import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * This provider is the view model's only dependency.
   */
  private final Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusUseCaseProvider;

  public OnboardingViewModel_Factory(
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusUseCaseProvider) {
    this.observeConsentStatusUseCaseProvider = observeConsentStatusUseCaseProvider;
  }

  public static OnboardingViewModel_Factory create(
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusUseCaseProvider) {
    return new OnboardingViewModel_Factory(observeConsentStatusUseCaseProvider);
  }

  /**
   * Static so code holding a status-observer instance can build the view model without going
   * through a provider.
   */
  public static OnboardingViewModel newInstance(
      ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase observeConsentStatusUseCase) {
    return new OnboardingViewModel(observeConsentStatusUseCase);
  }

  @Override
  public OnboardingViewModel get() {
    // A new view model is created on every call. Whether successive view models share the same
    // observer depends on the provider's scope.
    return newInstance(observeConsentStatusUseCaseProvider.get());
  }
}
