package app.di2;

import com.gartara.data.repository.share.data.TransferApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for TransferApi, created by ApiModule from the injected Retrofit.
 */
public final class TransferApiFactory implements e_2<TransferApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public TransferApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransferApi get() {
    // Retrofit is fetched from its provider on every call.
    return provideTransferApi(module, provider.get());
  }

  public static TransferApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new TransferApiFactory(module, provider);
  }

  public static TransferApi provideTransferApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideTransferApi(retrofit));
  }
}
