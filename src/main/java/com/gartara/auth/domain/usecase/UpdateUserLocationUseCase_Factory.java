/*
 * Hands UpdateUserLocationUseCase objects to Dagger. The single UserRepository provider is queried
 * inside get() and its result is passed to newInstance.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserLocationUseCase_Factory implements Factory<UpdateUserLocationUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateUserLocationUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserLocationUseCase get() {
    // A new use case is built on each call. Only the repository's lifetime depends on the
    // provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserLocationUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new UpdateUserLocationUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already has.
   */
  public static UpdateUserLocationUseCase newInstance(UserRepository repository) {
    return new UpdateUserLocationUseCase(repository);
  }
}
