package app.perf;

import a5.g_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import w8.b_2;

/**
 * Builds one new AppLifecycleController per get call from seven providers.
 */
public final class PerformanceInitializerFactory implements Factory<AppLifecycleController> {
    private final Provider<com.google.firebase.d_2> firebaseApp;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<b_2<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider;
    private final Provider<b_2<g_2>> sessionConfigProvider;
    private final Provider<RemoteConfigManager> remoteConfigManager;
    private final Provider<com.google.firebase.perf.config.a_2> configResolverProvider;
    private final Provider<x8.d_2> networkInfoProvider;

    /**
     * Parameter order differs from field order; wiring depends on the order used here and in
     * newInstance.
     */
    public PerformanceInitializerFactory(Provider<com.google.firebase.d_2> firebaseApp, Provider<b_2<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider,
                                         Provider<x8.d_2> networkInfoProvider,
                                         Provider<b_2<g_2>> sessionConfigProvider,
                                         Provider<RemoteConfigManager> remoteConfigManager,
                                         Provider<com.google.firebase.perf.config.a_2> configResolverProvider,
                                         Provider<SessionManager> sessionManagerProvider) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static entry point taking the same argument order as the constructor.
     */
    public static PerformanceInitializerFactory create(
            Provider<com.google.firebase.d_2> firebaseApp,
            Provider<b_2<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider,
            Provider<x8.d_2> networkInfoProvider,
            Provider<b_2<g_2>> sessionConfigProvider,
            Provider<RemoteConfigManager> remoteConfigManager,
            Provider<com.google.firebase.perf.config.a_2> configResolverProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new PerformanceInitializerFactory(firebaseApp,
                remoteConfigProvider, networkInfoProvider, sessionConfigProvider, remoteConfigManager, configResolverProvider, sessionManagerProvider);
    }

    /**
     * Argument order must match the AppLifecycleController constructor, since several parameters
     * share generic wrapper types.
     */
    public static AppLifecycleController newInstance(com.google.firebase.d_2 firebaseApp,
            b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider, x8.d_2 networkInfoProvider,
            b_2<g_2> sessionConfigProvider, RemoteConfigManager remoteConfigManager,
            com.google.firebase.perf.config.a_2 configResolverProvider, SessionManager sessionManagerProvider) {
        return new AppLifecycleController(firebaseApp, remoteConfigProvider, networkInfoProvider, sessionConfigProvider, remoteConfigManager, configResolverProvider, sessionManagerProvider);
    }

    @Override
    public AppLifecycleController get() {
        // Each provider is resolved fresh on every call, so scoping is decided by the providers,
        // not here.
        return newInstance(firebaseApp.get(), remoteConfigProvider.get(), networkInfoProvider.get(), sessionConfigProvider.get(), remoteConfigManager.get(), configResolverProvider.get(), sessionManagerProvider.get());
    }
}
