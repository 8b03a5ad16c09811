/*
 * Builds ObserveActiveDocumentUseCase objects for Dagger. A DocumentRepository provider is stored,
 * and get() resolves it and forwards the result through newInstance to the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveActiveDocumentUseCase_Factory implements Factory<ObserveActiveDocumentUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public ObserveActiveDocumentUseCase_Factory(Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveActiveDocumentUseCase get() {
    // Every call yields a new use case. Reuse of the underlying repository is decided by the
    // provider, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveActiveDocumentUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new ObserveActiveDocumentUseCase_Factory(repositoryProvider);
  }

  public static ObserveActiveDocumentUseCase newInstance(DocumentRepository repository) {
    return new ObserveActiveDocumentUseCase(repository);
  }
}
