/*
 * Builds a LoginRepositoryImpl around the TokenStore its provider yields, constructing a new
 * repository on each get(). newInstance does the same from a store the caller already holds.
 */
package app.login.repository;

import app.auth.TokenStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<LoginRepositoryImpl> {
  private final Provider<TokenStore> tokenStoreProvider;

  public RemoteServiceFactory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static RemoteServiceFactory create(Provider<TokenStore> tokenStoreProvider) {
    return new RemoteServiceFactory(tokenStoreProvider);
  }

  public static LoginRepositoryImpl newInstance(TokenStore tokenStore) {
    return new LoginRepositoryImpl(tokenStore);
  }
}
