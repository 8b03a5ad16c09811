package app.auth;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import rt.d_2;
import rt.e_2;

import xt.a_2;

public final class GsonStoreFactory implements e_2<TokenStore> {
  private final a_2<PreferenceStore> sourceProvider;

  private final a_2<Gson> gsonProvider;

  public GsonStoreFactory(a_2<PreferenceStore> sourceProvider, a_2<Gson> gsonProvider) {
    this.sourceProvider = sourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TokenStore get() {
    // TokenStore is built from the PreferenceStore alone, and Gson is set on the instance
    // afterwards.
    TokenStore instance = newInstance(sourceProvider.get());
    GsonMembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }

  public static GsonStoreFactory create(a_2<PreferenceStore> sourceProvider,
      a_2<Gson> gsonProvider) {
    return new GsonStoreFactory(sourceProvider, gsonProvider);
  }

  /**
   * The store returned here has no Gson injected; get() adds it.
   */
  public static TokenStore newInstance(PreferenceStore source) {
    return new TokenStore(source);
  }
}
