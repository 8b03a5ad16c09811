/*
 * Builds CollectConsentViewModel from two use-case providers: the one that observes privacy-policy
 * and terms-and-conditions status, and the consent one. The constructor and create only store the
 * providers. get pulls one value from each and passes them through newInstance, status observer
 * first and consent use case second.
 */
package com.gartara.auth.presentation.consent;

import com.gartara.auth.domain.usecase.ConsentPrivacyPolicyAndTermsAndConditionsUseCase;
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectConsentViewModel_Factory implements Factory<CollectConsentViewModel> {
  private final Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeStatusUseCaseProvider;

  private final Provider<ConsentPrivacyPolicyAndTermsAndConditionsUseCase> consentUseCaseProvider;

  public CollectConsentViewModel_Factory(
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeStatusUseCaseProvider,
      Provider<ConsentPrivacyPolicyAndTermsAndConditionsUseCase> consentUseCaseProvider) {
    this.observeStatusUseCaseProvider = observeStatusUseCaseProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  public static CollectConsentViewModel_Factory create(
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeStatusUseCaseProvider,
      Provider<ConsentPrivacyPolicyAndTermsAndConditionsUseCase> consentUseCaseProvider) {
    return new CollectConsentViewModel_Factory(observeStatusUseCaseProvider, consentUseCaseProvider);
  }

  /**
   * Static so callers holding ready-made use cases can build the view model directly. The
   * parameter order must stay in step with the view model's constructor.
   */
  public static CollectConsentViewModel newInstance(
      ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase observeStatusUseCase,
      ConsentPrivacyPolicyAndTermsAndConditionsUseCase consentUseCase) {
    return new CollectConsentViewModel(observeStatusUseCase, consentUseCase);
  }

  @Override
  public CollectConsentViewModel get() {
    // Fresh values are requested from both providers on every call, and each call returns a new
    // view model.
    return newInstance(observeStatusUseCaseProvider.get(), consentUseCaseProvider.get());
  }
}
