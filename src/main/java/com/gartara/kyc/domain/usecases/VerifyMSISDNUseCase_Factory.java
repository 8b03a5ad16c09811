/*
 * Builds VerifyMSISDNUseCase objects from two repositories, an ISDNIdentityVerificationRepository
 * and an AccountRepository. create stores both providers. get resolves them in that order and
 * passes them to newInstance, whose parameter order matches the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.repository.AccountRepository;
import com.gartara.kyc.domain.repository.ISDNIdentityVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyMSISDNUseCase_Factory implements Factory<VerifyMSISDNUseCase> {
  /**
   * Typed as ISDNIdentityVerificationRepository and always passed as the first constructor
   * argument.
   */
  private final Provider<ISDNIdentityVerificationRepository> msisdnRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public VerifyMSISDNUseCase_Factory(
      Provider<ISDNIdentityVerificationRepository> msisdnRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.msisdnRepositoryProvider = msisdnRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public VerifyMSISDNUseCase get() {
    // The two providers are resolved left to right on every call. Any work done to create the
    // first repository therefore happens before the second is requested.
    return newInstance(msisdnRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static VerifyMSISDNUseCase_Factory create(
      Provider<ISDNIdentityVerificationRepository> msisdnRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new VerifyMSISDNUseCase_Factory(msisdnRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Takes ready-made repositories and performs no null checks of its own.
   */
  public static VerifyMSISDNUseCase newInstance(ISDNIdentityVerificationRepository msisdnRepository,
      AccountRepository accountRepository) {
    return new VerifyMSISDNUseCase(msisdnRepository, accountRepository);
  }
}
