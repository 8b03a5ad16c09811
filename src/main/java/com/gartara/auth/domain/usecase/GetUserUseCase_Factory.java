/*
 * Builds GetUserUseCase objects from a UserRepository and an IsAuthenticatedUseCase. Both are held
 * as providers and resolved only in get(). newInstance then passes them, repository first, to the
 * constructor. ObserveUserUseCase_Factory takes the same pair of dependencies.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;

  public GetUserUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isAuthenticatedUseCaseProvider = isAuthenticatedUseCaseProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Resolves both providers on every call, in argument order, and returns a new use case each
    // time.
    return newInstance(repositoryProvider.get(), isAuthenticatedUseCaseProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider) {
    return new GetUserUseCase_Factory(repositoryProvider, isAuthenticatedUseCaseProvider);
  }

  public static GetUserUseCase newInstance(UserRepository repository,
      IsAuthenticatedUseCase isAuthenticatedUseCase) {
    return new GetUserUseCase(repository, isAuthenticatedUseCase);
  }
}
