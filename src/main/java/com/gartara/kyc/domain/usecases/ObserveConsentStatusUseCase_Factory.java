/*
 * Builds ObserveConsentStatusUseCase objects for Dagger from an AccountRepository provider. get()
 * resolves the repository and forwards it through newInstance to the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveConsentStatusUseCase_Factory implements Factory<ObserveConsentStatusUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ObserveConsentStatusUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ObserveConsentStatusUseCase get() {
    // create() and the constructor only store the provider. The repository is requested here, anew
    // on each call, and wrapped in a new use case.
    return newInstance(accountRepositoryProvider.get());
  }

  public static ObserveConsentStatusUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ObserveConsentStatusUseCase_Factory(accountRepositoryProvider);
  }

  public static ObserveConsentStatusUseCase newInstance(AccountRepository accountRepository) {
    return new ObserveConsentStatusUseCase(accountRepository);
  }
}
