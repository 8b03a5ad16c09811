/*
 * Builds GetAuthStateUseCase objects from four dependencies: an AuthRepository plus three use
 * cases. Those use cases get the user, get the refresh token and decide whether existing users
 * should be asked for gender. The factory stores one provider per dependency and resolves all four
 * in get(). It then passes them through newInstance to the constructor in that fixed order.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthStateUseCase_Factory implements Factory<GetAuthStateUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * GetUserUseCase_Factory in this package shows how that use case can be built, from a
   * UserRepository and an IsAuthenticatedUseCase.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetRefreshTokenUseCase> getRefreshTokenUseCaseProvider;

  private final Provider<ShouldAskExistingUsersForGenderUseCase> shouldAskExistingUsersForGenderUseCaseProvider;

  public GetAuthStateUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRefreshTokenUseCase> getRefreshTokenUseCaseProvider,
      Provider<ShouldAskExistingUsersForGenderUseCase> shouldAskExistingUsersForGenderUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getRefreshTokenUseCaseProvider = getRefreshTokenUseCaseProvider;
    this.shouldAskExistingUsersForGenderUseCaseProvider = shouldAskExistingUsersForGenderUseCaseProvider;
  }

  @Override
  public GetAuthStateUseCase get() {
    // Providers are resolved in argument order, one call each, and a new use case is built every
    // time; nothing is cached here.
    return newInstance(authRepositoryProvider.get(), getUserUseCaseProvider.get(), getRefreshTokenUseCaseProvider.get(), shouldAskExistingUsersForGenderUseCaseProvider.get());
  }

  public static GetAuthStateUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRefreshTokenUseCase> getRefreshTokenUseCaseProvider,
      Provider<ShouldAskExistingUsersForGenderUseCase> shouldAskExistingUsersForGenderUseCaseProvider) {
    return new GetAuthStateUseCase_Factory(authRepositoryProvider, getUserUseCaseProvider, getRefreshTokenUseCaseProvider, shouldAskExistingUsersForGenderUseCaseProvider);
  }

  /**
   * Parameter order matches the GetAuthStateUseCase constructor call below.
   */
  public static GetAuthStateUseCase newInstance(AuthRepository authRepository,
      GetUserUseCase getUserUseCase, GetRefreshTokenUseCase getRefreshToken,
      ShouldAskExistingUsersForGenderUseCase shouldAskExistingUsersForGender) {
    return new GetAuthStateUseCase(authRepository, getUserUseCase, getRefreshToken, shouldAskExistingUsersForGender);
  }
}
