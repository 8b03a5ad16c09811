/*
 * Assembles KYCDependencies from a Logger and an HttpClientProvider by calling
 * KycModule.provideKycDependencies. get() fetches both from their providers and delegates to the
 * static provideDependencies, which throws a NullPointerException instead of returning null.
 */
package app.di.providers;

import app.net.HttpClientProvider;
import com.gartara.kyc_api.KYCDependencies;
import com.gartara.kyc_api.utils.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KYCDependenciesFactory implements Factory<KYCDependencies> {
    private final KycModule module;

    private final Provider<Logger> loggerProvider;

    /**
     * storeProvider holds the HttpClientProvider, not a store. It is the module's second argument.
     */
    private final Provider<HttpClientProvider> storeProvider;

    public KYCDependenciesFactory(KycModule module, Provider<Logger> loggerProvider,
            Provider<HttpClientProvider> storeProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.storeProvider = storeProvider;
    }

    public static KYCDependenciesFactory create(KycModule module,
            Provider<Logger> loggerProvider, Provider<HttpClientProvider> storeProvider) {
        return new KYCDependenciesFactory(module, loggerProvider, storeProvider);
    }

    public static KYCDependencies provideDependencies(KycModule module, Logger logger,
            HttpClientProvider store) {
        return Preconditions.checkNotNullFromProvides(module.provideKycDependencies(logger, store));
    }

    @Override
    public KYCDependencies get() {
        // The logger is resolved before the HTTP client provider because Java evaluates arguments
        // left to right.
        return provideDependencies(module, loggerProvider.get(), storeProvider.get());
    }
}
