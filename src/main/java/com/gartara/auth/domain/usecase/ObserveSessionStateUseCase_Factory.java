/*
 * Builds ObserveSessionStateUseCase objects from one AuthRepository. The provider is stored at
 * construction, resolved in get(), and passed through newInstance to the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSessionStateUseCase_Factory implements Factory<ObserveSessionStateUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public ObserveSessionStateUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveSessionStateUseCase get() {
    // No caching here: each call resolves the provider and creates a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveSessionStateUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ObserveSessionStateUseCase_Factory(repositoryProvider);
  }

  public static ObserveSessionStateUseCase newInstance(AuthRepository repository) {
    return new ObserveSessionStateUseCase(repository);
  }
}
