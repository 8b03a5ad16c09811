/*
 * Builds GetSupportedUserTypesUseCase objects from a UserTypeRepository. get() resolves the stored
 * provider and passes the repository through newInstance to the constructor, so each call yields a
 * new use case.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.UserTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupportedUserTypesUseCase_Factory implements Factory<GetSupportedUserTypesUseCase> {
  private final Provider<UserTypeRepository> repositoryProvider;

  public GetSupportedUserTypesUseCase_Factory(Provider<UserTypeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSupportedUserTypesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSupportedUserTypesUseCase_Factory create(
      Provider<UserTypeRepository> repositoryProvider) {
    return new GetSupportedUserTypesUseCase_Factory(repositoryProvider);
  }

  /**
   * Used directly when a UserTypeRepository is already at hand, bypassing the provider.
   */
  public static GetSupportedUserTypesUseCase newInstance(UserTypeRepository repository) {
    return new GetSupportedUserTypesUseCase(repository);
  }
}
