/*
 * Builds an AirtimeDataHelper from a Context, a CoreManager and PhoneProvidersDependencies by
 * calling PhoneProvidersModule.providePhoneProviders. get() resolves the providers and delegates
 * to the static providePrimary, which rejects a null result. The PhoneProvidersDependencies it
 * takes is the type that CoreServiceFactory supplies from the same module.
 */
package app.di.providers;

import android.content.Context;

import meltefen.AirtimeDataHelper;
import meltefen.PhoneProvidersDependencies;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryServiceFactory implements Factory<AirtimeDataHelper> {
    private final PhoneProvidersModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CoreManager> storeProvider;

    /**
     * coreProvider yields the PhoneProvidersDependencies, and storeProvider yields the
     * CoreManager.
     */
    private final Provider<PhoneProvidersDependencies> coreProvider;

    public PrimaryServiceFactory(PhoneProvidersModule module, Provider<Context> contextProvider,
            Provider<CoreManager> storeProvider,
            Provider<PhoneProvidersDependencies> coreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.coreProvider = coreProvider;
    }

    public static PrimaryServiceFactory create(PhoneProvidersModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<PhoneProvidersDependencies> coreProvider) {
        return new PrimaryServiceFactory(module, contextProvider, storeProvider, coreProvider);
    }

    public static AirtimeDataHelper providePrimary(PhoneProvidersModule module, Context context,
            CoreManager store, PhoneProvidersDependencies coreDependencies) {
        return Preconditions.checkNotNullFromProvides(module.providePhoneProviders(context, store, coreDependencies));
    }

    @Override
    public AirtimeDataHelper get() {
        // Every call resolves all three providers and runs the module again. This class keeps no
        // instance.
        return providePrimary(module, contextProvider.get(), storeProvider.get(), coreProvider.get());
    }
}
