/*
 * Builds SessionStateNotificator instances for Dagger from a CredentialsStore fetched through the
 * injected provider.
 */
package com.gartara.auth.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStateNotificator_Factory implements Factory<SessionStateNotificator> {
  private final Provider<CredentialsStore> credentialsStoreProvider;

  public SessionStateNotificator_Factory(Provider<CredentialsStore> credentialsStoreProvider) {
    this.credentialsStoreProvider = credentialsStoreProvider;
  }

  @Override
  public SessionStateNotificator get() {
    // The provider is read on every call, so two gets yield two notificators, each wrapping
    // whatever CredentialsStore the provider hands out at that moment.
    return newInstance(credentialsStoreProvider.get());
  }

  public static SessionStateNotificator_Factory create(
      Provider<CredentialsStore> credentialsStoreProvider) {
    return new SessionStateNotificator_Factory(credentialsStoreProvider);
  }

  public static SessionStateNotificator newInstance(CredentialsStore credentialsStore) {
    return new SessionStateNotificator(credentialsStore);
  }
}
