package app.di2;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the PreferenceStore from provideUserStore over the injected SharedPreferences.
 */
public final class SettingsStoreFactory implements e_2<PreferenceStore> {
  private final PreferencesModule module;

  private final a_2<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(PreferencesModule module,
      a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    // Which SharedPreferences is injected depends on the graph's binding, since several factories
    // here produce one.
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory create(PreferencesModule module,
      a_2<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  public static PreferenceStore provideSettingsStore(PreferencesModule instance,
      SharedPreferences preferences) {
    // The result of provideUserStore passes through j_2.f before it is returned.
    return j_2.f(instance.provideUserStore(preferences));
  }
}
