/*
 * Turns a BaseRetrofit from its provider into a Retrofit through
 * NetworkModule.provideTridenaryRetrofit for Dagger. A null from the module makes
 * checkNotNullFromProvides throw.
 */
package app.di2;

import retrofit2.Retrofit;
import app.network.BaseRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<BaseRetrofit> clientProvider;

  /**
   * Only stores its arguments; the client is not resolved until get.
   */
  public RetrofitFactory(NetworkModule module, Provider<BaseRetrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Asks clientProvider on every call, so whether the client is shared depends on that
    // provider's scope.
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<BaseRetrofit> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  /**
   * Static form usable with a resolved client, bypassing the provider.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit client) {
    // Differs from QuaternionRetrofitFactory and QuinaryRetrofitAltFactory only in the module
    // method it calls.
    return Preconditions.checkNotNullFromProvides(instance.provideTridenaryRetrofit(client));
  }
}
