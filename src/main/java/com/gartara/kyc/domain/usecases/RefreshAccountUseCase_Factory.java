/*
 * Builds RefreshAccountUseCase objects for Dagger. get() takes an AccountRepository from the
 * stored provider and forwards it through newInstance to the constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAccountUseCase_Factory implements Factory<RefreshAccountUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RefreshAccountUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RefreshAccountUseCase get() {
    // Nothing is resolved until this method runs. Each call then builds a new use case around the
    // repository the provider returns.
    return newInstance(accountRepositoryProvider.get());
  }

  public static RefreshAccountUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RefreshAccountUseCase_Factory(accountRepositoryProvider);
  }

  public static RefreshAccountUseCase newInstance(AccountRepository accountRepository) {
    return new RefreshAccountUseCase(accountRepository);
  }
}
