/*
 * Builds DidAcknowledgedVerificationStatusUseCase objects for Dagger from an AccountRepository
 * provider. get() resolves the repository and forwards it through newInstance to the use case's
 * constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DidAcknowledgedVerificationStatusUseCase_Factory implements Factory<DidAcknowledgedVerificationStatusUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public DidAcknowledgedVerificationStatusUseCase_Factory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DidAcknowledgedVerificationStatusUseCase get() {
    // create() and the constructor only store the provider, so nothing is resolved until this
    // method runs. The repository is looked up again on each call.
    return newInstance(repositoryProvider.get());
  }

  public static DidAcknowledgedVerificationStatusUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new DidAcknowledgedVerificationStatusUseCase_Factory(repositoryProvider);
  }

  public static DidAcknowledgedVerificationStatusUseCase newInstance(
      AccountRepository repository) {
    return new DidAcknowledgedVerificationStatusUseCase(repository);
  }
}
