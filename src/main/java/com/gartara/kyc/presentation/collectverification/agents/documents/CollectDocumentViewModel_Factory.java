/*
 * Creates CollectDocumentViewModel for dependency injection: get() asks the stored provider for a
 * ProcessDocumentUseCase and passes it to newInstance, which calls the constructor.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents;

import com.gartara.kyc.domain.usecases.ProcessDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new document-capture CollectDocumentViewModel on every get(); nothing is cached here.
 */
public final class CollectDocumentViewModel_Factory implements Factory<CollectDocumentViewModel> {
  private final Provider<ProcessDocumentUseCase> processDocumentUseCaseProvider;

  public CollectDocumentViewModel_Factory(
      Provider<ProcessDocumentUseCase> processDocumentUseCaseProvider) {
    this.processDocumentUseCaseProvider = processDocumentUseCaseProvider;
  }

  public static CollectDocumentViewModel_Factory create(
      Provider<ProcessDocumentUseCase> processDocumentUseCaseProvider) {
    return new CollectDocumentViewModel_Factory(processDocumentUseCaseProvider);
  }

  /**
   * Builds the view model straight from a use case that is already at hand, with no provider
   * involved.
   */
  public static CollectDocumentViewModel newInstance(ProcessDocumentUseCase processDocumentUseCase) {
    return new CollectDocumentViewModel(processDocumentUseCase);
  }

  @Override
  public CollectDocumentViewModel get() {
    // The provider is asked again on each get(), so whether the use case is shared depends on how
    // it is bound.
    return newInstance(processDocumentUseCaseProvider.get());
  }
}
