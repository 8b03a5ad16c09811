/*
 * Builds TokenStore objects for Dagger: get() constructs one from the current PreferenceStore and
 * then sets a lazily resolved Gson on it, so each call yields a new store.
 */
package app.auth;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonStoreFactory implements Factory<TokenStore> {
  private final Provider<PreferenceStore> sourceProvider;

  private final Provider<Gson> gsonProvider;

  public GsonStoreFactory(Provider<PreferenceStore> sourceProvider, Provider<Gson> gsonProvider) {
    this.sourceProvider = sourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TokenStore get() {
    // The constructor runs first; the Gson member can only be set on the finished instance
    // afterwards.
    TokenStore instance = newInstance(sourceProvider.get());
    // DoubleCheck.lazy defers gsonProvider.get() until the store first asks for Gson, then caches
    // that one value for this store.
    GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GsonStoreFactory create(Provider<PreferenceStore> sourceProvider,
      Provider<Gson> gsonProvider) {
    return new GsonStoreFactory(sourceProvider, gsonProvider);
  }

  public static TokenStore newInstance(PreferenceStore source) {
    return new TokenStore(source);
  }
}
