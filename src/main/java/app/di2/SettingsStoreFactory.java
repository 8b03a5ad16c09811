/*
 * Supplies a PreferenceStore for Dagger. A SharedPreferences is resolved from its provider and
 * wrapped by PreferencesModule.provideUserStore. WalletStoreFactory builds the same type through
 * provideWalletStore, so which preferences each store wraps depends on how its provider is bound.
 */
package app.di2;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<PreferenceStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    // Resolves the preferences provider on every call, so no store is kept here between calls.
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static SettingsStoreFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(module, preferencesProvider);
  }

  /**
   * Static form taking resolved preferences directly, bypassing the provider.
   */
  public static PreferenceStore provideSettingsStore(PreferencesModule instance,
      SharedPreferences preferences) {
    // The result of provideUserStore passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStore(preferences));
  }
}
