/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideBuyDataRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeliveryRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public DeliveryRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static DeliveryRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new DeliveryRetrofitProvider(module, client);
  }

  public static Retrofit provideDeliveryRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyDataRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // AppComponent2 caches this as retrofitD and returns it from getPrimaryRetrofit.
    return provideDeliveryRetrofit(module, client.get());
  }
}
