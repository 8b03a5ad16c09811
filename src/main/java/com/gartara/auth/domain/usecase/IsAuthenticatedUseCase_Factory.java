/*
 * Builds IsAuthenticatedUseCase objects from a UserRepository, which is held as a provider and
 * resolved only when get() runs; newInstance then calls the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAuthenticatedUseCase_Factory implements Factory<IsAuthenticatedUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public IsAuthenticatedUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsAuthenticatedUseCase get() {
    // Each call resolves the provider again and yields a new use case; nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static IsAuthenticatedUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new IsAuthenticatedUseCase_Factory(repositoryProvider);
  }

  public static IsAuthenticatedUseCase newInstance(UserRepository repository) {
    return new IsAuthenticatedUseCase(repository);
  }
}
