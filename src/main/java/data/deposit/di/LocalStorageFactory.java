/*
 * Supplies a PreferenceStore by resolving a Context on each get() and passing it to
 * MoneyDepositModule.Providers.provideDataStore; no caching happens here.
 */
package data.deposit.di;

import android.content.Context;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageFactory implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;

    public LocalStorageFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferenceStore get() {
        return newInstance(contextProvider.get());
    }

    public static LocalStorageFactory create(Provider<Context> contextProvider) {
        return new LocalStorageFactory(contextProvider);
    }

    public static PreferenceStore newInstance(Context context) {
        // A null result from provideDataStore is turned into a NullPointerException rather than
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(MoneyDepositModule.Providers.provideDataStore(context));
    }
}
