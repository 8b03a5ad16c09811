/*
 * Produces VerificationStatusViewModel objects for Dagger from three providers:
 * ObserveKYCStatusUseCase, AcknowledgeDocumentStatusChangeUseCase and
 * SetDidAcknowledgedVerificationStatusUseCase. The constructor and create only store those
 * providers. get() pulls one instance from each provider and passes them, in constructor order, to
 * newInstance, which calls the view model constructor.
 */
package com.gartara.kyc.presentation.verificationstatus;

import com.gartara.kyc.domain.usecases.AcknowledgeDocumentStatusChangeUseCase;
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.SetDidAcknowledgedVerificationStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationStatusViewModel_Factory implements Factory<VerificationStatusViewModel> {
  private final Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider;

  private final Provider<AcknowledgeDocumentStatusChangeUseCase> acknowledgeDocumentStatusChangeUseCaseProvider;

  private final Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider;

  public VerificationStatusViewModel_Factory(
      Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider,
      Provider<AcknowledgeDocumentStatusChangeUseCase> acknowledgeDocumentStatusChangeUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider) {
    this.observeKYCStatusUseCaseProvider = observeKYCStatusUseCaseProvider;
    this.acknowledgeDocumentStatusChangeUseCaseProvider = acknowledgeDocumentStatusChangeUseCaseProvider;
    this.setDidAcknowledgedVerificationStatusUseCaseProvider = setDidAcknowledgedVerificationStatusUseCaseProvider;
  }

  @Override
  public VerificationStatusViewModel get() {
    // The providers are queried in declaration order on every call, so each get() yields a new
    // view model. The use cases may be new or shared, depending on their own bindings.
    return newInstance(observeKYCStatusUseCaseProvider.get(), acknowledgeDocumentStatusChangeUseCaseProvider.get(), setDidAcknowledgedVerificationStatusUseCaseProvider.get());
  }

  public static VerificationStatusViewModel_Factory create(
      Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider,
      Provider<AcknowledgeDocumentStatusChangeUseCase> acknowledgeDocumentStatusChangeUseCaseProvider,
      Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider) {
    return new VerificationStatusViewModel_Factory(observeKYCStatusUseCaseProvider, acknowledgeDocumentStatusChangeUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold the three use
   * cases. The argument order must match the VerificationStatusViewModel constructor.
   */
  public static VerificationStatusViewModel newInstance(
      ObserveKYCStatusUseCase observeKYCStatusUseCase,
      AcknowledgeDocumentStatusChangeUseCase acknowledgeDocumentStatusChangeUseCase,
      SetDidAcknowledgedVerificationStatusUseCase setDidAcknowledgedVerificationStatusUseCase) {
    return new VerificationStatusViewModel(observeKYCStatusUseCase, acknowledgeDocumentStatusChangeUseCase, setDidAcknowledgedVerificationStatusUseCase);
  }
}
