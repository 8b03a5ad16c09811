/*
 * Supplies PreferenceStoreHolder for injection. get takes a PreferenceStore from the provider on
 * every call, and newInstance wraps it in a new holder, so no holder is cached here.
 */
package local;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreHolderFactory implements Factory<PreferenceStoreHolder> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PreferenceStoreHolderFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static PreferenceStoreHolderFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new PreferenceStoreHolderFactory(preferenceStoreProvider);
  }

  public static PreferenceStoreHolder newInstance(PreferenceStore preferenceStore) {
    return new PreferenceStoreHolder(preferenceStore);
  }

  @Override
  public PreferenceStoreHolder get() {
    // Holders built from the same store instance read and write the same phone entry.
    return newInstance(preferenceStoreProvider.get());
  }
}
