/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideTopUpRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FoodRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public FoodRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static FoodRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new FoodRetrofitProvider(module, client);
  }

  public static Retrofit provideFoodRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // AppComponent2 caches this as its retrofit field and returns it from getTertiaryRetrofit.
    return provideFoodRetrofit(module, client.get());
  }
}
