/*
 * Builds ObserveVerificationProgressUseCase objects for Dagger. get() takes a DocumentRepository
 * from the stored provider and passes it to newInstance, which calls the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveVerificationProgressUseCase_Factory implements Factory<ObserveVerificationProgressUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public ObserveVerificationProgressUseCase_Factory(
      Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveVerificationProgressUseCase get() {
    // The repository is looked up on each call rather than held by the factory. Every call
    // therefore returns a new use case around the provider's current repository.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveVerificationProgressUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new ObserveVerificationProgressUseCase_Factory(repositoryProvider);
  }

  public static ObserveVerificationProgressUseCase newInstance(DocumentRepository repository) {
    return new ObserveVerificationProgressUseCase(repository);
  }
}
