/*
 * Builds RefreshUserUseCase objects from one UserRepository, held as a provider and resolved only
 * when get() runs; newInstance then hands it to the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUserUseCase_Factory implements Factory<RefreshUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public RefreshUserUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshUserUseCase get() {
    // Each call resolves the provider and returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshUserUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new RefreshUserUseCase_Factory(repositoryProvider);
  }

  public static RefreshUserUseCase newInstance(UserRepository repository) {
    return new RefreshUserUseCase(repository);
  }
}
