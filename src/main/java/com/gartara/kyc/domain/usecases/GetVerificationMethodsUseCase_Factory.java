/*
 * Builds GetVerificationMethodsUseCase objects for Dagger from a VerificationMethodRepository
 * provider. get() resolves the repository and forwards it through newInstance to the use case's
 * constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.VerificationMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerificationMethodsUseCase_Factory implements Factory<GetVerificationMethodsUseCase> {
  private final Provider<VerificationMethodRepository> repositoryProvider;

  public GetVerificationMethodsUseCase_Factory(
      Provider<VerificationMethodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVerificationMethodsUseCase get() {
    // The repository is resolved here on each call, not when the factory is created. This keeps
    // construction of the factory cheap and leaves reuse to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetVerificationMethodsUseCase_Factory create(
      Provider<VerificationMethodRepository> repositoryProvider) {
    return new GetVerificationMethodsUseCase_Factory(repositoryProvider);
  }

  public static GetVerificationMethodsUseCase newInstance(
      VerificationMethodRepository repository) {
    return new GetVerificationMethodsUseCase(repository);
  }
}
