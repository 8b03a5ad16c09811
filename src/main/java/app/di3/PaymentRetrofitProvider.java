/*
 * Dagger factory for a Retrofit: get() passes the BaseRetrofit from its provider to
 * AppModule.provideWalletRetrofit and null-checks the result.
 */
package app.di3;

import app.network.BaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentRetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<BaseRetrofit> client;

  public PaymentRetrofitProvider(AppModule module, Provider<BaseRetrofit> client) {
    this.module = module;
    this.client = client;
  }

  public static PaymentRetrofitProvider create(AppModule module, Provider<BaseRetrofit> client) {
    return new PaymentRetrofitProvider(module, client);
  }

  public static Retrofit providePaymentRetrofit(AppModule instance, BaseRetrofit client) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // Builds on every call; AppComponent2 caches it as retrofitG through DoubleCheck.
    return providePaymentRetrofit(module, client.get());
  }
}
