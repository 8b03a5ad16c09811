/*
 * Builds CollectVerificationSharedViewModel instances for Dagger from three use cases:
 * initializing document verification, submitting a verification step and refreshing the KYC
 * status. It stores one provider per use case. On every get it asks the three providers in that
 * order and passes the results to newInstance, so each get creates a new view model. create wraps
 * the providers without resolving them, and newInstance constructs directly from already resolved
 * use cases.
 */
package com.gartara.kyc.presentation.collectverification;

import com.gartara.kyc.domain.usecases.InitializeDocumentVerificationUseCase;
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.SubmitVerificationStepUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectVerificationSharedViewModel_Factory implements Factory<CollectVerificationSharedViewModel> {
  /**
   * Provider fields are final and set once in the constructor; nothing is resolved until get is
   * called.
   */
  private final Provider<InitializeDocumentVerificationUseCase> initializeDocumentVerificationUseCaseProvider;

  private final Provider<SubmitVerificationStepUseCase> submitVerificationStepUseCaseProvider;

  private final Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider;

  public CollectVerificationSharedViewModel_Factory(
      Provider<InitializeDocumentVerificationUseCase> initializeDocumentVerificationUseCaseProvider,
      Provider<SubmitVerificationStepUseCase> submitVerificationStepUseCaseProvider,
      Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider) {
    this.initializeDocumentVerificationUseCaseProvider = initializeDocumentVerificationUseCaseProvider;
    this.submitVerificationStepUseCaseProvider = submitVerificationStepUseCaseProvider;
    this.refreshKYCStatusUseCaseProvider = refreshKYCStatusUseCaseProvider;
  }

  @Override
  public CollectVerificationSharedViewModel get() {
    // Argument order here must match the newInstance parameters and, in turn, the view model
    // constructor; the three use cases have distinct types, so a swap would fail to compile rather
    // than pass the wrong object.
    return newInstance(initializeDocumentVerificationUseCaseProvider.get(), submitVerificationStepUseCaseProvider.get(), refreshKYCStatusUseCaseProvider.get());
  }

  public static CollectVerificationSharedViewModel_Factory create(
      Provider<InitializeDocumentVerificationUseCase> initializeDocumentVerificationUseCaseProvider,
      Provider<SubmitVerificationStepUseCase> submitVerificationStepUseCaseProvider,
      Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider) {
    return new CollectVerificationSharedViewModel_Factory(initializeDocumentVerificationUseCaseProvider, submitVerificationStepUseCaseProvider, refreshKYCStatusUseCaseProvider);
  }

  /**
   * Plain construction with no provider lookup, usable when the caller already has the three use
   * cases.
   */
  public static CollectVerificationSharedViewModel newInstance(
      InitializeDocumentVerificationUseCase initializeDocumentVerificationUseCase,
      SubmitVerificationStepUseCase submitVerificationStepUseCase,
      RefreshKYCStatusUseCase refreshKYCStatusUseCase) {
    return new CollectVerificationSharedViewModel(initializeDocumentVerificationUseCase, submitVerificationStepUseCase, refreshKYCStatusUseCase);
  }
}
