package app.di2;

import retrofit2.Retrofit;
import app.network.BaseRetrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the Retrofit from provideQuinaryRetrofitAlt, one of three NetworkModule variants.
 */
public final class RetrofitFactory3 implements e_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<BaseRetrofit> clientProvider;

  public RetrofitFactory3(NetworkModule module, a_2<BaseRetrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory3 create(NetworkModule module,
      a_2<BaseRetrofit> clientProvider) {
    return new RetrofitFactory3(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit client) {
    // Only the module method differs from RetrofitFactory and RetrofitFactory2.
    return j_2.f(instance.provideQuinaryRetrofitAlt(client));
  }
}
