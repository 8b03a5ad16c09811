/*
 * Builds a ChatLocalDataSource backed by Android SharedPreferences, fetched from a provider on
 * each get() or passed straight into newInstance.
 */
package app.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<ChatLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(preferencesProvider);
  }

  public static ChatLocalDataSource newInstance(SharedPreferences preferences) {
    return new ChatLocalDataSource(preferences);
  }

  @Override
  public ChatLocalDataSource get() {
    // Nothing is read from or written to the SharedPreferences here; the object is only handed to
    // the data source constructor.
    return newInstance(preferencesProvider.get());
  }
}
