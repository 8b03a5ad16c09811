/*
 * Builds a RealtimeSocketListener for Dagger. Five providers are resolved (HttpClientProvider,
 * Gson, AuthManager, CompositeAnalyticsProvider and EnvironmentManager), and the values go to
 * NetworkModule.provideGsonRemoteSource. Every get resolves all five again, so whether instances
 * are shared depends on each provider's own scope. A null result from the module makes
 * checkNotNullFromProvides throw.
 */
package app.di2;

import com.google.gson.Gson;
import com.gartara.auth_api.AuthManager;

import analytics.CompositeAnalyticsProvider;
import core.EnvironmentManager;
import app.net.HttpClientProvider;
import app.di.injection.RealtimeSocketListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<RealtimeSocketListener> {
  private final NetworkModule module;

  private final Provider<HttpClientProvider> tokenStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CompositeAnalyticsProvider> userProvider;

  private final Provider<EnvironmentManager> deviceProvider;

  public AccountRepositoryFactory(NetworkModule module,
      Provider<HttpClientProvider> tokenStoreProvider, Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CompositeAnalyticsProvider> userProvider,
      Provider<EnvironmentManager> deviceProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.gsonProvider = gsonProvider;
    this.authManagerProvider = authManagerProvider;
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RealtimeSocketListener get() {
    // Providers are resolved left to right in this argument order, so a failing provider stops the
    // later ones from being asked.
    return provideAccountRepository(module, tokenStoreProvider.get(), gsonProvider.get(), authManagerProvider.get(), userProvider.get(), deviceProvider.get());
  }

  public static AccountRepositoryFactory create(NetworkModule module,
      Provider<HttpClientProvider> tokenStoreProvider, Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CompositeAnalyticsProvider> userProvider,
      Provider<EnvironmentManager> deviceProvider) {
    return new AccountRepositoryFactory(module, tokenStoreProvider, gsonProvider, authManagerProvider, userProvider, deviceProvider);
  }

  /**
   * Static form that takes resolved values directly. Its argument order must match
   * provideGsonRemoteSource, whose first two parameters here are the HTTP client provider and
   * Gson.
   */
  public static RealtimeSocketListener provideAccountRepository(NetworkModule instance,
      HttpClientProvider tokenStore, Gson gson, AuthManager authManager,
      CompositeAnalyticsProvider user, EnvironmentManager device) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonRemoteSource(tokenStore, gson, authManager, user, device));
  }
}
