/*
 * Produces SubmitVerificationStepUseCase objects over a DocumentRepository, following the create,
 * get, newInstance path; RefreshVerificationStatusUseCase_Factory draws on the same repository
 * type.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitVerificationStepUseCase_Factory implements Factory<SubmitVerificationStepUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public SubmitVerificationStepUseCase_Factory(Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitVerificationStepUseCase get() {
    // The provider is looked up here, when an instance is requested, not in the constructor, which
    // only stores it.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitVerificationStepUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new SubmitVerificationStepUseCase_Factory(repositoryProvider);
  }

  public static SubmitVerificationStepUseCase newInstance(DocumentRepository repository) {
    return new SubmitVerificationStepUseCase(repository);
  }
}
