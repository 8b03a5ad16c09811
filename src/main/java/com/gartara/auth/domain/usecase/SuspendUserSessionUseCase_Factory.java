/*
 * Supplies SuspendUserSessionUseCase objects to Dagger, wiring in an AuthRepository taken from the
 * stored provider.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuspendUserSessionUseCase_Factory implements Factory<SuspendUserSessionUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public SuspendUserSessionUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuspendUserSessionUseCase get() {
    // The repository is fetched at call time, not at construction, so each use case gets whatever
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SuspendUserSessionUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new SuspendUserSessionUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for a caller that already holds the repository.
   */
  public static SuspendUserSessionUseCase newInstance(AuthRepository repository) {
    return new SuspendUserSessionUseCase(repository);
  }
}
