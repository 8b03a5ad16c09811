/*
 * Builds ConsentProfileChangesUseCase objects for Dagger. get() takes an AccountRepository from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentProfileChangesUseCase_Factory implements Factory<ConsentProfileChangesUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public ConsentProfileChangesUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentProfileChangesUseCase get() {
    // Each call yields a new use case, even when the provider hands back the same repository as
    // before.
    return newInstance(repositoryProvider.get());
  }

  public static ConsentProfileChangesUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ConsentProfileChangesUseCase_Factory(repositoryProvider);
  }

  public static ConsentProfileChangesUseCase newInstance(AccountRepository repository) {
    return new ConsentProfileChangesUseCase(repository);
  }
}
