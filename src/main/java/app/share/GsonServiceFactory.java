package app.share;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import rt.e_2;
import xt.a_2;

public final class GsonServiceFactory implements e_2<ShareTutorialPreferences> {
  private final a_2<PreferenceStore> preferenceStoreProvider;

  private final a_2<Gson> gsonProvider;

  public GsonServiceFactory(a_2<PreferenceStore> preferenceStoreProvider,
      a_2<Gson> gsonProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShareTutorialPreferences get() {
    // Gson is not a constructor argument. It is injected after construction, so
    // ShareTutorialPreferences cannot use it inside its constructor.
    ShareTutorialPreferences instance = newInstance(preferenceStoreProvider.get());
    GsonMembersInjector.injectGson(instance, rt.d_2.a(gsonProvider));
    return instance;
  }

  public static GsonServiceFactory create(a_2<PreferenceStore> preferenceStoreProvider,
      a_2<Gson> gsonProvider) {
    return new GsonServiceFactory(preferenceStoreProvider, gsonProvider);
  }

  /**
   * The returned instance has no Gson injected yet.
   */
  public static ShareTutorialPreferences newInstance(PreferenceStore preferenceStore) {
    return new ShareTutorialPreferences(preferenceStore);
  }
}
