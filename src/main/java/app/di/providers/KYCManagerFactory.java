/*
 * Creates a KYCManager from an Android Context and KYCDependencies through
 * KycModule.provideKycManager. The KYCDependencies it takes is the type that
 * KYCDependenciesFactory produces from a Logger and an HttpClientProvider. get() resolves both
 * providers and delegates to the static provideManager.
 */
package app.di.providers;

import android.content.Context;

import com.gartara.kyc_api.KYCDependencies;
import com.gartara.kyc_api.KYCManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KYCManagerFactory implements Factory<KYCManager> {
    private final KycModule module;

    private final Provider<Context> contextProvider;

    private final Provider<KYCDependencies> dependenciesProvider;

    public KYCManagerFactory(KycModule module, Provider<Context> contextProvider,
            Provider<KYCDependencies> dependenciesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static KYCManagerFactory create(KycModule module, Provider<Context> contextProvider,
            Provider<KYCDependencies> dependenciesProvider) {
        return new KYCManagerFactory(module, contextProvider, dependenciesProvider);
    }

    public static KYCManager provideManager(KycModule module, Context context,
            KYCDependencies dependencies) {
        // The static form lets a caller build the manager without providers. A null from the
        // module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideKycManager(context, dependencies));
    }

    @Override
    public KYCManager get() {
        return provideManager(module, contextProvider.get(), dependenciesProvider.get());
    }
}
