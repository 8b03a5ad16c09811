/*
 * Dagger factory for a Retrofit: get() takes the BaseRetrofit from its provider and passes it with
 * the AppModule to provideAuthRetrofit.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public AuthRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static AuthRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new AuthRetrofitProvider(module, client);
  }

  /**
   * Throws NullPointerException on a null module result; get() caches nothing, so AppComponent2
   * wraps this factory in DoubleCheck.
   */
  public static Retrofit provideAuthRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(client));
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofit(module, client.get());
  }
}
