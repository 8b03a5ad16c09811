package app.priremex.settings;

import app.datastore.PreferenceStore;
import rt.e_2;
import xt.a_2;

/**
 * Builds a PrireMexStateStore from a provided PreferenceStore each time get() is called.
 */
public final class PayloadProviderFactory implements e_2<PrireMexStateStore> {
    private final a_2<PreferenceStore> preferenceStoreProvider;

    public PayloadProviderFactory(a_2<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static PayloadProviderFactory create(a_2<PreferenceStore> preferenceStoreProvider) {
        return new PayloadProviderFactory(preferenceStoreProvider);
    }

    /**
     * Static so callers that already hold a PreferenceStore can build the store without a
     * provider.
     */
    public static PrireMexStateStore newInstance(PreferenceStore preferenceStore) {
        return new PrireMexStateStore(preferenceStore);
    }

    @Override
    public PrireMexStateStore get() {
        // The provider is read on every call, and no instance is cached here.
        return newInstance(preferenceStoreProvider.get());
    }
}
