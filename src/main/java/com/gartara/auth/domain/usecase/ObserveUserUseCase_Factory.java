/*
 * Builds ObserveUserUseCase objects from a UserRepository and an IsAuthenticatedUseCase, the same
 * two dependencies GetUserUseCase_Factory uses. Both providers are resolved only in get().
 * newInstance then passes them to the constructor with the repository first.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserUseCase_Factory implements Factory<ObserveUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  /**
   * Supplies the IsAuthenticatedUseCase; IsAuthenticatedUseCase_Factory shows it can be built from
   * a UserRepository alone.
   */
  private final Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;

  public ObserveUserUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isAuthenticatedUseCaseProvider = isAuthenticatedUseCaseProvider;
  }

  @Override
  public ObserveUserUseCase get() {
    // Both providers are asked again on each call, and a new use case comes back every time.
    return newInstance(repositoryProvider.get(), isAuthenticatedUseCaseProvider.get());
  }

  public static ObserveUserUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    return new ObserveUserUseCase_Factory(repositoryProvider, isAuthenticatedUseCaseProvider);
  }

  public static ObserveUserUseCase newInstance(UserRepository repository,
      IsAuthenticatedUseCase isAuthenticatedUseCase) {
    return new ObserveUserUseCase(repository, isAuthenticatedUseCase);
  }
}
