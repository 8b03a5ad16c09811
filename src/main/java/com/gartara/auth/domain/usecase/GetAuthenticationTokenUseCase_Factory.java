/*
 * Builds GetAuthenticationTokenUseCase objects whose only dependency is an AuthRepository. The
 * provider is kept until get() runs, which resolves it and passes the repository to newInstance
 * and from there to the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthenticationTokenUseCase_Factory implements Factory<GetAuthenticationTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public GetAuthenticationTokenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetAuthenticationTokenUseCase get() {
    // Resolves the provider on every call and returns a new use case each time.
    return newInstance(authRepositoryProvider.get());
  }

  public static GetAuthenticationTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetAuthenticationTokenUseCase_Factory(authRepositoryProvider);
  }

  public static GetAuthenticationTokenUseCase newInstance(AuthRepository authRepository) {
    return new GetAuthenticationTokenUseCase(authRepository);
  }
}
