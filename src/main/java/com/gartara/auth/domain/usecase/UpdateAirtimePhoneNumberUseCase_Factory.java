/*
 * Creates UpdateAirtimePhoneNumberUseCase instances for Dagger from a UserRepository provider.
 * get() resolves the repository and hands it to newInstance, which calls the use case constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAirtimePhoneNumberUseCase_Factory implements Factory<UpdateAirtimePhoneNumberUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateAirtimePhoneNumberUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateAirtimePhoneNumberUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateAirtimePhoneNumberUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    // create and the public constructor do the same thing. Both only keep the provider and resolve
    // nothing until get() is called.
    return new UpdateAirtimePhoneNumberUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateAirtimePhoneNumberUseCase newInstance(UserRepository userRepository) {
    return new UpdateAirtimePhoneNumberUseCase(userRepository);
  }
}
