/*
 * A Dagger Factory that builds ConsentProfileChangesViewModel from a consent-status observation
 * use case and a consent-profile-changes use case. get() asks each Provider for an instance at
 * call time, the observation one first, and passes both to newInstance. create only wraps the two
 * providers, and newInstance constructs the view model from ready instances.
 */
package com.gartara.kyc.presentation.consentprofilechanges;

import com.gartara.kyc.domain.usecases.ConsentProfileChangesUseCase;
import com.gartara.kyc.domain.usecases.ObserveConsentStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentProfileChangesViewModel_Factory
    implements Factory<ConsentProfileChangesViewModel> {
  private final Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider;

  private final Provider<ConsentProfileChangesUseCase> consentProfileChangesUseCaseProvider;

  public ConsentProfileChangesViewModel_Factory(
      Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider,
      Provider<ConsentProfileChangesUseCase> consentProfileChangesUseCaseProvider) {
    this.observeConsentStatusUseCaseProvider = observeConsentStatusUseCaseProvider;
    this.consentProfileChangesUseCaseProvider = consentProfileChangesUseCaseProvider;
  }

  @Override
  public ConsentProfileChangesViewModel get() {
    // Each call asks both providers again and builds a new view model. Any sharing of the use
    // cases comes from the providers' own scope.
    return newInstance(observeConsentStatusUseCaseProvider.get(), consentProfileChangesUseCaseProvider.get());
  }

  public static ConsentProfileChangesViewModel_Factory create(
      Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider,
      Provider<ConsentProfileChangesUseCase> consentProfileChangesUseCaseProvider) {
    return new ConsentProfileChangesViewModel_Factory(observeConsentStatusUseCaseProvider, consentProfileChangesUseCaseProvider);
  }

  /**
   * The argument order matches the view model constructor: observation use case first, then the
   * changes use case.
   */
  public static ConsentProfileChangesViewModel newInstance(
      ObserveConsentStatusUseCase observeConsentStatusUseCase,
      ConsentProfileChangesUseCase consentProfileChangesUseCase) {
    return new ConsentProfileChangesViewModel(observeConsentStatusUseCase, consentProfileChangesUseCase);
  }
}
