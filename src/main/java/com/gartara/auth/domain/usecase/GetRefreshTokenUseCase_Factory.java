/*
 * Builds GetRefreshTokenUseCase objects from a single AuthRepository, held as a provider and
 * resolved only when get() is called; newInstance then calls the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRefreshTokenUseCase_Factory implements Factory<GetRefreshTokenUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public GetRefreshTokenUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRefreshTokenUseCase get() {
    // One provider call and one new use case per invocation; no caching happens in this class.
    return newInstance(repositoryProvider.get());
  }

  public static GetRefreshTokenUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new GetRefreshTokenUseCase_Factory(repositoryProvider);
  }

  public static GetRefreshTokenUseCase newInstance(AuthRepository repository) {
    return new GetRefreshTokenUseCase(repository);
  }
}
