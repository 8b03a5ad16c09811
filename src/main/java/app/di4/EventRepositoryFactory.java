/*
 * Builds the CoreManager by passing a Context, a Logger2, an HttpClientProvider, a
 * CompositeAnalyticsProvider and a RemoteFlagSource to AppModule.provideCoreManager. Each get()
 * reads all five providers again and forwards their values to the static provide method. That
 * method turns a null result into a NullPointerException.
 */
package app.di4;

import android.content.Context;

import analytics.CompositeAnalyticsProvider;

import app.flags.RemoteFlagSource;
import app.injection2.Logger2;
import app.net.HttpClientProvider;

import core.CoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRepositoryFactory implements Factory<CoreManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the Logger2, which provideCoreManager takes second, after the Context.
     */
    private final Provider<Logger2> preferenceStoreProvider;

    /**
     * Supplies the HttpClientProvider, the third argument of provideCoreManager.
     */
    private final Provider<HttpClientProvider> analyticsProvider;

    /**
     * Supplies the CompositeAnalyticsProvider, the fourth argument.
     */
    private final Provider<CompositeAnalyticsProvider> remoteConfigProvider;

    /**
     * Supplies the RemoteFlagSource, the last argument.
     */
    private final Provider<RemoteFlagSource> deviceInfoProvider;

    public EventRepositoryFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<Logger2> preferenceStoreProvider,
            Provider<HttpClientProvider> analyticsProvider,
            Provider<CompositeAnalyticsProvider> remoteConfigProvider,
            Provider<RemoteFlagSource> deviceInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public CoreManager get() {
        // Arguments are evaluated left to right, so the Context provider is called first and the
        // RemoteFlagSource provider last. All five parameter types differ, so passing them in the
        // wrong order would fail to compile.
        return provide(module, contextProvider.get(), preferenceStoreProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), deviceInfoProvider.get());
    }

    public static EventRepositoryFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<Logger2> preferenceStoreProvider,
            Provider<HttpClientProvider> analyticsProvider,
            Provider<CompositeAnalyticsProvider> remoteConfigProvider,
            Provider<RemoteFlagSource> deviceInfoProvider) {
        return new EventRepositoryFactory(module, contextProvider, preferenceStoreProvider, analyticsProvider, remoteConfigProvider, deviceInfoProvider);
    }

    public static CoreManager provide(
            AppModule instance,
            Context context,
            Logger2 preferenceStore,
            HttpClientProvider analytics,
            CompositeAnalyticsProvider remoteConfig,
            RemoteFlagSource deviceInfo) {
        // checkNotNull throws NullPointerException if provideCoreManager returns null.
        return Preconditions.checkNotNull(instance.provideCoreManager(context, preferenceStore, analytics, remoteConfig, deviceInfo));
    }
}
