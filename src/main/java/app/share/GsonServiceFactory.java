/*
 * Builds ShareTutorialPreferences in two steps. The constructor takes a PreferenceStore, and then
 * GsonMembersInjector sets a lazy Gson on the new instance before get() returns it.
 */
package app.share;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GsonServiceFactory implements Factory<ShareTutorialPreferences> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Gson> gsonProvider;

  public GsonServiceFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Gson> gsonProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShareTutorialPreferences get() {
    ShareTutorialPreferences instance = newInstance(preferenceStoreProvider.get());
    // Gson is wrapped in DoubleCheck.lazy, so it is not obtained while the preferences object is
    // built; the first get() on the wrapper fetches and caches it. newInstance runs only the
    // constructor and does not perform this injection.
    GsonMembersInjector.injectGson(instance, dagger.internal.DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GsonServiceFactory create(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Gson> gsonProvider) {
    return new GsonServiceFactory(preferenceStoreProvider, gsonProvider);
  }

  public static ShareTutorialPreferences newInstance(PreferenceStore preferenceStore) {
    return new ShareTutorialPreferences(preferenceStore);
  }
}
