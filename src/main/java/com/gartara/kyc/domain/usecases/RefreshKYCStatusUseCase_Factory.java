/*
 * Builds RefreshKYCStatusUseCase objects from four providers, one per collaborating use case.
 * create wraps the providers once. Each get call then asks every provider for a value at that
 * moment, in the constructor's parameter order, and passes the four results to newInstance, which
 * calls the constructor directly. Nothing is cached here, so whether the collaborators are shared
 * between use cases depends on each provider, not on this class.
 */
package com.gartara.kyc.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshKYCStatusUseCase_Factory implements Factory<RefreshKYCStatusUseCase> {
  private final Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider;

  /**
   * Holds the RefreshVerificationStatusUseCase provider; its value becomes the constructor's
   * second argument.
   */
  private final Provider<RefreshVerificationStatusUseCase> refreshDocumentVerificationUseCaseProvider;

  private final Provider<RefreshConsentStatusUseCase> refreshConsentStatusUseCaseProvider;

  private final Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider;

  public RefreshKYCStatusUseCase_Factory(
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<RefreshVerificationStatusUseCase> refreshDocumentVerificationUseCaseProvider,
      Provider<RefreshConsentStatusUseCase> refreshConsentStatusUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider) {
    this.refreshAccountUseCaseProvider = refreshAccountUseCaseProvider;
    this.refreshDocumentVerificationUseCaseProvider = refreshDocumentVerificationUseCaseProvider;
    this.refreshConsentStatusUseCaseProvider = refreshConsentStatusUseCaseProvider;
    this.setDidAcknowledgedVerificationStatusUseCaseProvider = setDidAcknowledgedVerificationStatusUseCaseProvider;
  }

  @Override
  public RefreshKYCStatusUseCase get() {
    // All four providers are resolved again on each call, so an unscoped dependency yields a fresh
    // object for every use case built.
    return newInstance(refreshAccountUseCaseProvider.get(), refreshDocumentVerificationUseCaseProvider.get(), refreshConsentStatusUseCaseProvider.get(), setDidAcknowledgedVerificationStatusUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no provider is touched until get runs.
   */
  public static RefreshKYCStatusUseCase_Factory create(
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<RefreshVerificationStatusUseCase> refreshDocumentVerificationUseCaseProvider,
      Provider<RefreshConsentStatusUseCase> refreshConsentStatusUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider) {
    return new RefreshKYCStatusUseCase_Factory(refreshAccountUseCaseProvider, refreshDocumentVerificationUseCaseProvider, refreshConsentStatusUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider);
  }

  /**
   * Builds the use case without providers when the caller already holds the four dependencies; no
   * null check is made, so a null argument passes straight to the constructor.
   */
  public static RefreshKYCStatusUseCase newInstance(RefreshAccountUseCase refreshAccountUseCase,
      RefreshVerificationStatusUseCase refreshDocumentVerificationUseCase,
      RefreshConsentStatusUseCase refreshConsentStatusUseCase,
      SetDidAcknowledgedVerificationStatusUseCase setDidAcknowledgedVerificationStatusUseCase) {
    return new RefreshKYCStatusUseCase(refreshAccountUseCase, refreshDocumentVerificationUseCase, refreshConsentStatusUseCase, setDidAcknowledgedVerificationStatusUseCase);
  }
}
