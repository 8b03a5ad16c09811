/*
 * Makes UpdateMobileMoneyPhoneNumberUseCase instances for Dagger from a single UserRepository
 * provider. get() resolves the repository on each call, and newInstance does the construction.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMobileMoneyPhoneNumberUseCase_Factory implements Factory<UpdateMobileMoneyPhoneNumberUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateMobileMoneyPhoneNumberUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateMobileMoneyPhoneNumberUseCase get() {
    // This factory keeps no cache, so repeated get() calls return distinct use case objects even
    // when the repository is the same.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateMobileMoneyPhoneNumberUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateMobileMoneyPhoneNumberUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateMobileMoneyPhoneNumberUseCase newInstance(UserRepository userRepository) {
    return new UpdateMobileMoneyPhoneNumberUseCase(userRepository);
  }
}
