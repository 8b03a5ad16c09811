/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideBillsRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RideRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public RideRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static RideRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new RideRetrofitProvider(module, client);
  }

  public static Retrofit provideRideRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillsRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // AppComponent2 caches this as retrofitC and returns it from getSecondaryRetrofit.
    return provideRideRetrofit(module, client.get());
  }
}
