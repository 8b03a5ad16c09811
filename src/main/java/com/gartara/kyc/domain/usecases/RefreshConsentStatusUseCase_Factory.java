/*
 * Builds RefreshConsentStatusUseCase objects for Dagger. An AccountRepository provider is stored,
 * and get() resolves it and passes the result through newInstance to the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshConsentStatusUseCase_Factory implements Factory<RefreshConsentStatusUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RefreshConsentStatusUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RefreshConsentStatusUseCase get() {
    // The repository is fetched on every call rather than once, so the factory holds no state
    // beyond its provider. Each call returns a new use case.
    return newInstance(accountRepositoryProvider.get());
  }

  public static RefreshConsentStatusUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RefreshConsentStatusUseCase_Factory(accountRepositoryProvider);
  }

  public static RefreshConsentStatusUseCase newInstance(AccountRepository accountRepository) {
    return new RefreshConsentStatusUseCase(accountRepository);
  }
}
