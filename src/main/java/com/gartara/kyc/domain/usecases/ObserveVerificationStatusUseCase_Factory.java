/*
 * Builds ObserveVerificationStatusUseCase objects for Dagger from a DocumentRepository provider.
 * get() resolves the repository and forwards it through newInstance to the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveVerificationStatusUseCase_Factory implements Factory<ObserveVerificationStatusUseCase> {
  private final Provider<DocumentRepository> repositoryProvider;

  public ObserveVerificationStatusUseCase_Factory(
      Provider<DocumentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveVerificationStatusUseCase get() {
    // A new use case is constructed per call. The instance ObserveKYCStatusUseCase_Factory
    // receives comes from a provider that may route through this method.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveVerificationStatusUseCase_Factory create(
      Provider<DocumentRepository> repositoryProvider) {
    return new ObserveVerificationStatusUseCase_Factory(repositoryProvider);
  }

  public static ObserveVerificationStatusUseCase newInstance(DocumentRepository repository) {
    return new ObserveVerificationStatusUseCase(repository);
  }
}
