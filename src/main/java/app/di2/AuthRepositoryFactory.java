package app.di2;

import com.gartara.auth_api.AuthManager;

import analytics.CompositeAnalyticsProvider;
import core.EnvironmentManager;
import app.net.HttpClientProvider;
import app.di.injection.RealtimeWebSocketClient;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider whose type names a repository but which yields the RealtimeWebSocketClient from
 * provideRemoteSource.
 */
public final class AuthRepositoryFactory implements e_2<RealtimeWebSocketClient> {
  private final NetworkModule module;

  private final a_2<HttpClientProvider> tokenStoreProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<CompositeAnalyticsProvider> userProvider;

  private final a_2<EnvironmentManager> deviceProvider;

  public AuthRepositoryFactory(NetworkModule module,
      a_2<HttpClientProvider> tokenStoreProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CompositeAnalyticsProvider> userProvider,
      a_2<EnvironmentManager> deviceProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.authManagerProvider = authManagerProvider;
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RealtimeWebSocketClient get() {
    // The four dependencies are resolved in argument order on every get call.
    return provideAuthRepository(module, tokenStoreProvider.get(), authManagerProvider.get(), userProvider.get(), deviceProvider.get());
  }

  public static AuthRepositoryFactory create(NetworkModule module,
      a_2<HttpClientProvider> tokenStoreProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CompositeAnalyticsProvider> userProvider,
      a_2<EnvironmentManager> deviceProvider) {
    return new AuthRepositoryFactory(module, tokenStoreProvider, authManagerProvider, userProvider, deviceProvider);
  }

  /**
   * The parameter names do not match their types; the order follows provideRemoteSource.
   */
  public static RealtimeWebSocketClient provideAuthRepository(NetworkModule instance,
      HttpClientProvider tokenStore, AuthManager authManager,
      CompositeAnalyticsProvider user, EnvironmentManager device) {
    // Every call builds through the module; any sharing of instances must come from the scope that
    // wraps this factory.
    return j_2.f(instance.provideRemoteSource(tokenStore, authManager, user, device));
  }
}
