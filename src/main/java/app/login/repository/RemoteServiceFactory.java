package app.login.repository;

import app.auth.TokenStore;

import rt.e_2;
import xt.a_2;

/**
 * Yields a LoginRepositoryImpl built from a single TokenStore. Every get() constructs a new
 * repository.
 */
public final class RemoteServiceFactory implements e_2<LoginRepositoryImpl> {
  private final a_2<TokenStore> tokenStoreProvider;

  public RemoteServiceFactory(a_2<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static RemoteServiceFactory create(a_2<TokenStore> tokenStoreProvider) {
    return new RemoteServiceFactory(tokenStoreProvider);
  }

  public static LoginRepositoryImpl newInstance(TokenStore tokenStore) {
    return new LoginRepositoryImpl(tokenStore);
  }
}
