/*
 * Builds ObserveRefreshTokenUseCase objects from one AuthRepository, kept as a provider and
 * resolved only when get() runs; newInstance then calls the constructor with it.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveRefreshTokenUseCase_Factory implements Factory<ObserveRefreshTokenUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public ObserveRefreshTokenUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveRefreshTokenUseCase get() {
    // The provider is asked again on every call, so each call yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveRefreshTokenUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ObserveRefreshTokenUseCase_Factory(repositoryProvider);
  }

  public static ObserveRefreshTokenUseCase newInstance(AuthRepository repository) {
    return new ObserveRefreshTokenUseCase(repository);
  }
}
