/*
 * Supplies AirtimeLocalDataSourceImpl objects backed by a PreferenceStore. create wraps the
 * provider without calling it. get pulls a store from it and passes it to newInstance, the bare
 * constructor call, which can also be used with a store already in hand.
 */
package airtime;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AirtimeLocalDataSourceImpl on every get() from its 1 providers.
 */
public final class AirtimeLocalDataSourceFactory implements Factory<AirtimeLocalDataSourceImpl> {
  private final Provider<PreferenceStore> dataStoreManagerProvider;

  public AirtimeLocalDataSourceFactory(Provider<PreferenceStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AirtimeLocalDataSourceImpl get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static AirtimeLocalDataSourceFactory create(Provider<PreferenceStore> dataStoreManagerProvider) {
    return new AirtimeLocalDataSourceFactory(dataStoreManagerProvider);
  }

  /**
   * Nothing is cached here: each call constructs a separate data source around the given store.
   */
  public static AirtimeLocalDataSourceImpl newInstance(PreferenceStore dataStoreManager) {
    return new AirtimeLocalDataSourceImpl(dataStoreManager);
  }
}
