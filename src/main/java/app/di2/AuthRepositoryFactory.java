/*
 * Builds a RealtimeWebSocketClient for Dagger. Four providers are resolved (HttpClientProvider,
 * AuthManager, CompositeAnalyticsProvider and EnvironmentManager) and passed to
 * NetworkModule.provideRemoteSource, with no Gson, unlike AccountRepositoryFactory. Each get
 * resolves all four again in argument order. checkNotNullFromProvides throws if the module returns
 * null.
 */
package app.di2;

import com.gartara.auth_api.AuthManager;

import analytics.CompositeAnalyticsProvider;
import core.EnvironmentManager;
import app.net.HttpClientProvider;
import app.di.injection.RealtimeWebSocketClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<RealtimeWebSocketClient> {
  private final NetworkModule module;

  private final Provider<HttpClientProvider> tokenStoreProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CompositeAnalyticsProvider> userProvider;

  private final Provider<EnvironmentManager> deviceProvider;

  /**
   * Only stores the module and providers; none is resolved until get is called.
   */
  public AuthRepositoryFactory(NetworkModule module,
      Provider<HttpClientProvider> tokenStoreProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CompositeAnalyticsProvider> userProvider,
      Provider<EnvironmentManager> deviceProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.authManagerProvider = authManagerProvider;
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RealtimeWebSocketClient get() {
    return provideAuthRepository(module, tokenStoreProvider.get(), authManagerProvider.get(), userProvider.get(), deviceProvider.get());
  }

  public static AuthRepositoryFactory create(NetworkModule module,
      Provider<HttpClientProvider> tokenStoreProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CompositeAnalyticsProvider> userProvider,
      Provider<EnvironmentManager> deviceProvider) {
    return new AuthRepositoryFactory(module, tokenStoreProvider, authManagerProvider, userProvider, deviceProvider);
  }

  /**
   * Static form for callers that already hold the four values; the order must follow
   * provideRemoteSource's parameters.
   */
  public static RealtimeWebSocketClient provideAuthRepository(NetworkModule instance,
      HttpClientProvider tokenStore, AuthManager authManager,
      CompositeAnalyticsProvider user, EnvironmentManager device) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSource(tokenStore, authManager, user, device));
  }
}
