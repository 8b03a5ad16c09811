/*
 * Builds SetDidAcknowledgedVerificationStatusUseCase objects around an AccountRepository, which
 * get pulls from the stored provider on each call before delegating to newInstance.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDidAcknowledgedVerificationStatusUseCase_Factory implements Factory<SetDidAcknowledgedVerificationStatusUseCase> {
  /**
   * Kept as a provider rather than a repository, so resolution waits until get runs, and each get
   * sees whatever the provider returns at that time.
   */
  private final Provider<AccountRepository> repositoryProvider;

  public SetDidAcknowledgedVerificationStatusUseCase_Factory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetDidAcknowledgedVerificationStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetDidAcknowledgedVerificationStatusUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SetDidAcknowledgedVerificationStatusUseCase_Factory(repositoryProvider);
  }

  public static SetDidAcknowledgedVerificationStatusUseCase newInstance(
      AccountRepository repository) {
    return new SetDidAcknowledgedVerificationStatusUseCase(repository);
  }
}
