/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideProfileRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public ConfigRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static ConfigRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new ConfigRetrofitProvider(module, client);
  }

  public static Retrofit provideConfigRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // A new Retrofit per call unless wrapped; AppComponent2 caches it as retrofitB through
    // DoubleCheck.
    return provideConfigRetrofit(module, client.get());
  }
}
