/*
 * Builds LogoutUseCase objects from an AuthRepository and a PreferenceStore. Both providers are
 * stored at construction and resolved in get(). newInstance then hands them to the constructor
 * with the repository first.
 */
package com.gartara.auth.domain.usecase;

import com.gartara.auth.domain.repository.AuthRepository;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Holds the Provider<PreferenceStore> whose value becomes the constructor's second argument.
   */
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public LogoutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStore> dataStoreManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Resolves both providers afresh and builds a new use case on every call.
    return newInstance(authRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStore> dataStoreManagerProvider) {
    return new LogoutUseCase_Factory(authRepositoryProvider, dataStoreManagerProvider);
  }

  public static LogoutUseCase newInstance(AuthRepository authRepository,
      PreferenceStore dataStoreManager) {
    return new LogoutUseCase(authRepository, dataStoreManager);
  }
}
