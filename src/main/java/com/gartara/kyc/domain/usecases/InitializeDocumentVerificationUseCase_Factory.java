/*
 * Builds InitializeDocumentVerificationUseCase objects for Dagger. A DocumentRepository provider
 * is stored, and get() resolves it and hands the result through newInstance to the use case's
 * constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeDocumentVerificationUseCase_Factory implements Factory<InitializeDocumentVerificationUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public InitializeDocumentVerificationUseCase_Factory(
      Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitializeDocumentVerificationUseCase get() {
    // Each call constructs a fresh use case. Whether it shares a repository with other document
    // use cases depends only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static InitializeDocumentVerificationUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new InitializeDocumentVerificationUseCase_Factory(repositoryProvider);
  }

  public static InitializeDocumentVerificationUseCase newInstance(DocumentRepository repository) {
    return new InitializeDocumentVerificationUseCase(repository);
  }
}
