/*
 * Builds AcknowledgeDocumentStatusChangeUseCase objects for Dagger. It holds a DocumentRepository
 * provider and passes whatever that provider returns to the use case's constructor through
 * newInstance.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcknowledgeDocumentStatusChangeUseCase_Factory implements Factory<AcknowledgeDocumentStatusChangeUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public AcknowledgeDocumentStatusChangeUseCase_Factory(
      Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcknowledgeDocumentStatusChangeUseCase get() {
    // The repository is fetched on every call rather than once at construction. The provider's own
    // scoping decides whether use cases share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static AcknowledgeDocumentStatusChangeUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new AcknowledgeDocumentStatusChangeUseCase_Factory(repositoryProvider);
  }

  public static AcknowledgeDocumentStatusChangeUseCase newInstance(DocumentRepository repository) {
    return new AcknowledgeDocumentStatusChangeUseCase(repository);
  }
}
