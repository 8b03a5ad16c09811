/*
 * Assembles an AppLifecycleController from seven Firebase-related collaborators: the FirebaseApp,
 * deferred providers of RemoteConfigComponent and TransportFactory, the installations API,
 * RemoteConfigManager, ConfigResolver and SessionManager. Each is held as a javax.inject.Provider
 * and resolved only in get(), which builds a new controller on every call. Two of the dependencies
 * are Firebase Provider objects, and get() passes them on without calling their own get().
 */
package app.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceInitializerFactory implements Factory<AppLifecycleController> {
    private final Provider<FirebaseApp> firebaseApp;
    private final Provider<SessionManager> sessionManagerProvider;
    /**
     * The outer javax.inject.Provider yields a com.google.firebase.inject.Provider; the two share
     * a simple name, so the Firebase one is fully qualified throughout.
     */
    private final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider;
    private final Provider<com.google.firebase.inject.Provider<TransportFactory>> sessionConfigProvider;
    private final Provider<RemoteConfigManager> remoteConfigManager;
    private final Provider<ConfigResolver> configResolverProvider;
    private final Provider<FirebaseInstallationsApi> networkInfoProvider;

    /**
     * The constructor's parameter order differs from the field declaration order; create,
     * newInstance and get() all follow this parameter order, which also matches the controller's
     * constructor.
     */
    public PerformanceInitializerFactory(Provider<FirebaseApp> firebaseApp, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
                                         Provider<FirebaseInstallationsApi> networkInfoProvider,
                                         Provider<com.google.firebase.inject.Provider<TransportFactory>> sessionConfigProvider,
                                         Provider<RemoteConfigManager> remoteConfigManager,
                                         Provider<ConfigResolver> configResolverProvider,
                                         Provider<SessionManager> sessionManagerProvider) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static PerformanceInitializerFactory create(
            Provider<FirebaseApp> firebaseApp,
            Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
            Provider<FirebaseInstallationsApi> networkInfoProvider,
            Provider<com.google.firebase.inject.Provider<TransportFactory>> sessionConfigProvider,
            Provider<RemoteConfigManager> remoteConfigManager,
            Provider<ConfigResolver> configResolverProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new PerformanceInitializerFactory(firebaseApp,
                remoteConfigProvider, networkInfoProvider, sessionConfigProvider, remoteConfigManager, configResolverProvider, sessionManagerProvider);
    }

    public static AppLifecycleController newInstance(FirebaseApp firebaseApp,
            com.google.firebase.inject.Provider<RemoteConfigComponent> remoteConfigProvider, FirebaseInstallationsApi networkInfoProvider,
            com.google.firebase.inject.Provider<TransportFactory> sessionConfigProvider, RemoteConfigManager remoteConfigManager,
            ConfigResolver configResolverProvider, SessionManager sessionManagerProvider) {
        return new AppLifecycleController(firebaseApp, remoteConfigProvider, networkInfoProvider, sessionConfigProvider, remoteConfigManager, configResolverProvider, sessionManagerProvider);
    }

    @Override
    public AppLifecycleController get() {
        // Outer providers are queried left to right in constructor order; the two Firebase
        // Provider values they return are handed to the controller uncalled.
        return newInstance(firebaseApp.get(), remoteConfigProvider.get(), networkInfoProvider.get(), sessionConfigProvider.get(), remoteConfigManager.get(), configResolverProvider.get(), sessionManagerProvider.get());
    }
}
