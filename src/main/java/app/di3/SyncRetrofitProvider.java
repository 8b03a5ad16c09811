/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideOrdersRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public SyncRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static SyncRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new SyncRetrofitProvider(module, client);
  }

  public static Retrofit provideSyncRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // Builds on every call; AppComponent2 caches it as retrofitF through DoubleCheck.
    return provideSyncRetrofit(module, client.get());
  }
}
