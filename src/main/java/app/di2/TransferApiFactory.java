/*
 * Supplies TransferApi for Dagger. get resolves a Retrofit from the provider and passes it to
 * ApiModule.provideTransferApi, and checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import com.gartara.data.repository.share.data.TransferApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransferApiFactory implements Factory<TransferApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public TransferApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransferApi get() {
    // The provider is asked on every call, so sharing depends on its scope.
    return provideTransferApi(module, provider.get());
  }

  public static TransferApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new TransferApiFactory(module, provider);
  }

  public static TransferApi provideTransferApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(retrofit));
  }
}
