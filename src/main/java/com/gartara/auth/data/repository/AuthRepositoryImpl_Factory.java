/*
 * Assembles AuthRepositoryImpl for Dagger from five dependencies: a CredentialsStore, a UserStore,
 * an AuthRetrofitService, a UserTypeRepository and a SessionStateNotificator. Each dependency
 * arrives as its own Provider, is resolved only when get runs, and is passed by position into the
 * repository constructor through newInstance. create and newInstance are static entry points for
 * wiring and for direct construction respectively.
 */
package com.gartara.auth.data.repository;

import com.gartara.auth.data.local.CredentialsStore;
import com.gartara.auth.data.local.SessionStateNotificator;
import com.gartara.auth.data.local.UserStore;
import com.gartara.auth.data.remote.AuthRetrofitService;
import com.gartara.auth.domain.repository.UserTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  /**
   * One provider per constructor argument; they are held, not resolved, so building this factory
   * builds none of the dependencies.
   */
  private final Provider<CredentialsStore> credentialsStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthRetrofitService> authRetrofitServiceProvider;

  private final Provider<UserTypeRepository> userTypeRepositoryProvider;

  private final Provider<SessionStateNotificator> sessionStateNotificatorProvider;

  /**
   * Stores the providers without calling them; create is the static shortcut to this constructor.
   */
  public AuthRepositoryImpl_Factory(Provider<CredentialsStore> credentialsStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthRetrofitService> authRetrofitServiceProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<SessionStateNotificator> sessionStateNotificatorProvider) {
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.authRetrofitServiceProvider = authRetrofitServiceProvider;
    this.userTypeRepositoryProvider = userTypeRepositoryProvider;
    this.sessionStateNotificatorProvider = sessionStateNotificatorProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are resolved left to right in argument order, credentials first and session
    // notificator last, so a provider that throws stops the ones after it from being reached.
    return newInstance(credentialsStoreProvider.get(), userStoreProvider.get(), authRetrofitServiceProvider.get(), userTypeRepositoryProvider.get(), sessionStateNotificatorProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<CredentialsStore> credentialsStoreProvider, Provider<UserStore> userStoreProvider,
      Provider<AuthRetrofitService> authRetrofitServiceProvider,
      Provider<UserTypeRepository> userTypeRepositoryProvider,
      Provider<SessionStateNotificator> sessionStateNotificatorProvider) {
    return new AuthRepositoryImpl_Factory(credentialsStoreProvider, userStoreProvider, authRetrofitServiceProvider, userTypeRepositoryProvider, sessionStateNotificatorProvider);
  }

  public static AuthRepositoryImpl newInstance(CredentialsStore credentialsStore,
      UserStore userStore, AuthRetrofitService authRetrofitService,
      UserTypeRepository userTypeRepository, SessionStateNotificator sessionStateNotificator) {
    return new AuthRepositoryImpl(credentialsStore, userStore, authRetrofitService, userTypeRepository, sessionStateNotificator);
  }
}
