/*
 * Supplies RefreshVerificationStatusUseCase objects by taking a DocumentRepository from its
 * provider on every get call and passing it to the constructor through newInstance.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshVerificationStatusUseCase_Factory implements Factory<RefreshVerificationStatusUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public RefreshVerificationStatusUseCase_Factory(
      Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshVerificationStatusUseCase get() {
    // The repository is fetched anew on each call, so whether use cases share one repository
    // depends on the provider's scope, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshVerificationStatusUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new RefreshVerificationStatusUseCase_Factory(repositoryProvider);
  }

  public static RefreshVerificationStatusUseCase newInstance(DocumentRepository repository) {
    return new RefreshVerificationStatusUseCase(repository);
  }
}
