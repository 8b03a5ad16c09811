/*
 * Implements a Dagger factory: create wraps the provider, and get pulls a PreferenceStore from it
 * and hands it to newInstance, which calls the PrireMexStateStore constructor.
 */
package app.priremex.settings;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PrireMexStateStore from a provided PreferenceStore each time get() is called.
 */
public final class PayloadProviderFactory implements Factory<PrireMexStateStore> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public PayloadProviderFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static PayloadProviderFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new PayloadProviderFactory(preferenceStoreProvider);
    }

    public static PrireMexStateStore newInstance(PreferenceStore preferenceStore) {
        return new PrireMexStateStore(preferenceStore);
    }

    @Override
    public PrireMexStateStore get() {
        // Nothing is cached here: two get calls give two stores, each built from whatever the
        // provider returns at that moment.
        return newInstance(preferenceStoreProvider.get());
    }
}
