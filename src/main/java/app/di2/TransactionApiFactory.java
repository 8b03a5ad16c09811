package app.di2;

import com.gartara.data.repository.transaction.data.TransactionApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for TransactionApi, created by ApiModule from the injected Retrofit.
 */
public final class TransactionApiFactory implements e_2<TransactionApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public TransactionApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransactionApi get() {
    // Retrofit is fetched from its provider on every call.
    return provideTransactionApi(module, provider.get());
  }

  public static TransactionApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new TransactionApiFactory(module, provider);
  }

  public static TransactionApi provideTransactionApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideTransactionApi(retrofit));
  }
}
