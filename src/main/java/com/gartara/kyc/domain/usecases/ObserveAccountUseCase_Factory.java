/*
 * Builds ObserveAccountUseCase objects for Dagger. get() takes an AccountRepository from the
 * stored provider and passes it to newInstance, which calls the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAccountUseCase_Factory implements Factory<ObserveAccountUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ObserveAccountUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ObserveAccountUseCase get() {
    // The provider is resolved lazily on each call, so creating this factory does not build a
    // repository.
    return newInstance(accountRepositoryProvider.get());
  }

  public static ObserveAccountUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ObserveAccountUseCase_Factory(accountRepositoryProvider);
  }

  public static ObserveAccountUseCase newInstance(AccountRepository accountRepository) {
    return new ObserveAccountUseCase(accountRepository);
  }
}
