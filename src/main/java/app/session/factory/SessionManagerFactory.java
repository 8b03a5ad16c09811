/*
 * Builds PromoRepositoryImpl for Dagger from a PromoRemoteSource, a PromoLocalStore and a
 * UserStateHolder. The constructor and create only store the three providers. get resolves them in
 * that order and passes the values to newInstance, which constructs a new repository on every
 * call.
 */
package app.session.factory;

import app.di.promo.PromoLocalStore;
import app.di.promo.PromoRemoteSource;
import app.di.promo.UserStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<PromoRepositoryImpl> {
  private final Provider<PromoRemoteSource> handlerProvider;

  private final Provider<PromoLocalStore> storeProvider;

  private final Provider<UserStateHolder> configProvider;

  public SessionManagerFactory(
      Provider<PromoRemoteSource> handlerProvider,
      Provider<PromoLocalStore> storeProvider,
      Provider<UserStateHolder> configProvider) {
    this.handlerProvider = handlerProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static SessionManagerFactory create(
      Provider<PromoRemoteSource> handlerProvider,
      Provider<PromoLocalStore> storeProvider,
      Provider<UserStateHolder> configProvider) {
    return new SessionManagerFactory(handlerProvider, storeProvider, configProvider);
  }

  /**
   * The parameters handler, store and config receive the remote source, the local store and the
   * user state holder; they reach the constructor by position, so reordering them would shift
   * every argument.
   */
  public static PromoRepositoryImpl newInstance(
      PromoRemoteSource handler, PromoLocalStore store, UserStateHolder config) {
    return new PromoRepositoryImpl(handler, store, config);
  }

  @Override
  public PromoRepositoryImpl get() {
    return newInstance(handlerProvider.get(), storeProvider.get(), configProvider.get());
  }
}
