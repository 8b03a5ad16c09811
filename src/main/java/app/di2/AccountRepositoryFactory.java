package app.di2;

import com.google.gson.Gson;
import com.gartara.auth_api.AuthManager;

import analytics.CompositeAnalyticsProvider;
import core.EnvironmentManager;
import app.net.HttpClientProvider;
import app.di.injection.RealtimeSocketListener;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider whose type names a repository but which yields the RealtimeSocketListener from
 * provideGsonRemoteSource.
 */
public final class AccountRepositoryFactory implements e_2<RealtimeSocketListener> {
  private final NetworkModule module;

  private final a_2<HttpClientProvider> tokenStoreProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<CompositeAnalyticsProvider> userProvider;

  private final a_2<EnvironmentManager> deviceProvider;

  public AccountRepositoryFactory(NetworkModule module,
      a_2<HttpClientProvider> tokenStoreProvider, a_2<Gson> gsonProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CompositeAnalyticsProvider> userProvider,
      a_2<EnvironmentManager> deviceProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.gsonProvider = gsonProvider;
    this.authManagerProvider = authManagerProvider;
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RealtimeSocketListener get() {
    // All five dependencies are resolved on every call, in the order the module method expects.
    return provideAccountRepository(module, tokenStoreProvider.get(), gsonProvider.get(), authManagerProvider.get(), userProvider.get(), deviceProvider.get());
  }

  public static AccountRepositoryFactory create(NetworkModule module,
      a_2<HttpClientProvider> tokenStoreProvider, a_2<Gson> gsonProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CompositeAnalyticsProvider> userProvider,
      a_2<EnvironmentManager> deviceProvider) {
    return new AccountRepositoryFactory(module, tokenStoreProvider, gsonProvider, authManagerProvider, userProvider, deviceProvider);
  }

  /**
   * The parameter names do not match their types; the argument order must stay in step with
   * provideGsonRemoteSource.
   */
  public static RealtimeSocketListener provideAccountRepository(NetworkModule instance,
      HttpClientProvider tokenStore, Gson gson, AuthManager authManager,
      CompositeAnalyticsProvider user, EnvironmentManager device) {
    // Same as the other network providers except for the added Gson argument.
    return j_2.f(instance.provideGsonRemoteSource(tokenStore, gson, authManager, user, device));
  }
}
