/*
 * Supplies a PreferenceStore built by AirtimeModule.Providers.provideAirtimeDataStore from a
 * Context, which is taken from its provider at each get() call; the factory keeps no store of its
 * own.
 */
package airtime.di;

import android.content.Context;

import dagger.internal.Factory;

import app.datastore.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    /**
     * A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
     * get() never hands out a null store.
     */
    public static PreferenceStore provideService(Context context) {
        // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(AirtimeModule.Providers.provideAirtimeDataStore(context));
    }

    @Override
    public PreferenceStore get() {
        return provideService(contextProvider.get());
    }
}
