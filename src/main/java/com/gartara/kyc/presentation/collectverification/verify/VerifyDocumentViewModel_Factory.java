/*
 * A Dagger Factory that builds VerifyDocumentViewModel from a document-validation use case and a
 * progress-observation use case. get() pulls one instance from each Provider at call time,
 * validation first, and passes them to newInstance. create wraps the providers into a factory,
 * while newInstance builds the view model directly from ready instances.
 */
package com.gartara.kyc.presentation.collectverification.verify;

import com.gartara.kyc.domain.usecases.ObserveVerificationProgressUseCase;
import com.gartara.kyc.domain.usecases.ValidateDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyDocumentViewModel_Factory implements Factory<VerifyDocumentViewModel> {
  private final Provider<ValidateDocumentUseCase> validateDocumentUseCaseProvider;

  private final Provider<ObserveVerificationProgressUseCase> observeVerificationProgressUseCaseProvider;

  public VerifyDocumentViewModel_Factory(
      Provider<ValidateDocumentUseCase> validateDocumentUseCaseProvider,
      Provider<ObserveVerificationProgressUseCase> observeVerificationProgressUseCaseProvider) {
    this.validateDocumentUseCaseProvider = validateDocumentUseCaseProvider;
    this.observeVerificationProgressUseCaseProvider = observeVerificationProgressUseCaseProvider;
  }

  @Override
  public VerifyDocumentViewModel get() {
    // The providers are queried on every call, so each get() builds a new view model. Whether the
    // use cases are shared depends on how the providers are scoped.
    return newInstance(validateDocumentUseCaseProvider.get(), observeVerificationProgressUseCaseProvider.get());
  }

  public static VerifyDocumentViewModel_Factory create(
      Provider<ValidateDocumentUseCase> validateDocumentUseCaseProvider,
      Provider<ObserveVerificationProgressUseCase> observeVerificationProgressUseCaseProvider) {
    return new VerifyDocumentViewModel_Factory(validateDocumentUseCaseProvider, observeVerificationProgressUseCaseProvider);
  }

  /**
   * Takes no providers, so it can build the view model from instances that are already at hand.
   */
  public static VerifyDocumentViewModel newInstance(
      ValidateDocumentUseCase validateDocumentUseCase,
      ObserveVerificationProgressUseCase observeVerificationProgressUseCase) {
    return new VerifyDocumentViewModel(validateDocumentUseCase, observeVerificationProgressUseCase);
  }
}
