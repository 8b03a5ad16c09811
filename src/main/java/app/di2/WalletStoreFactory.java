/*
 * Supplies a PreferenceStore for Dagger. A SharedPreferences is resolved from its provider and
 * passed to PreferencesModule.provideWalletStore. The result passes through
 * checkNotNullFromProvides, which throws on null.
 */
package app.di2;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletStoreFactory implements Factory<PreferenceStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public WalletStoreFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    // The preferences provider is resolved on every call, so this factory keeps no store between
    // calls.
    return provideSettingsStore(module, preferencesProvider.get());
  }

  public static WalletStoreFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new WalletStoreFactory(module, preferencesProvider);
  }

  /**
   * Despite its name, this calls provideWalletStore, not the module method that
   * SettingsStoreFactory uses.
   */
  public static PreferenceStore provideSettingsStore(PreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletStore(preferences));
  }
}
