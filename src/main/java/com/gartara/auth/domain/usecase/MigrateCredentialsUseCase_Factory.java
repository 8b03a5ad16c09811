/*
 * Builds MigrateCredentialsUseCase objects from one AuthRepository. The provider is held until
 * get() runs, then resolved and passed through newInstance to the constructor.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateCredentialsUseCase_Factory implements Factory<MigrateCredentialsUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public MigrateCredentialsUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MigrateCredentialsUseCase get() {
    // Each call resolves the provider and returns a new use case; this class caches nothing.
    return newInstance(authRepositoryProvider.get());
  }

  public static MigrateCredentialsUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new MigrateCredentialsUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Skips the provider when a repository is already available.
   */
  public static MigrateCredentialsUseCase newInstance(AuthRepository authRepository) {
    return new MigrateCredentialsUseCase(authRepository);
  }
}
