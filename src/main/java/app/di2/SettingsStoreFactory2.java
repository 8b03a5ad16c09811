package app.di2;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the PreferenceStore from provideWalletStore; same shape as SettingsStoreFactory,
 * different module method.
 */
public final class SettingsStoreFactory2 implements e_2<PreferenceStore> {
  private final PreferencesModule module;

  private final a_2<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory2(PreferencesModule module,
      a_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory2 create(PreferencesModule module,
      a_2<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory2(module, preferencesProvider);
  }

  public static PreferenceStore provideSettingsStore(PreferencesModule instance,
      SharedPreferences preferences) {
    // The SharedPreferences injected here need not be the one SettingsStoreFactory receives.
    return j_2.f(instance.provideWalletStore(preferences));
  }
}
