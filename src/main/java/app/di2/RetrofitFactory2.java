package app.di2;

import retrofit2.Retrofit;
import app.network.BaseRetrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the Retrofit from provideQuaternionRetrofit, one of three NetworkModule variants.
 */
public final class RetrofitFactory2 implements e_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<BaseRetrofit> clientProvider;

  public RetrofitFactory2(NetworkModule module, a_2<BaseRetrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory2 create(NetworkModule module,
      a_2<BaseRetrofit> clientProvider) {
    return new RetrofitFactory2(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit client) {
    // Only the module method differs from RetrofitFactory and RetrofitFactory3.
    return j_2.f(instance.provideQuaternionRetrofit(client));
  }
}
