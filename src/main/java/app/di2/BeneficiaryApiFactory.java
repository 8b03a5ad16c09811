/*
 * Supplies BeneficiaryApi for Dagger. Each get resolves a Retrofit from the provider and passes it
 * to ApiModule.provideBeneficiaryApi, and checkNotNullFromProvides throws on a null result.
 */
package app.di2;

import com.gartara.data.repository.share.data.BeneficiaryApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BeneficiaryApiFactory implements Factory<BeneficiaryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public BeneficiaryApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BeneficiaryApi get() {
    // No instance is kept, so sharing depends on the provider's and module's scoping.
    return provideBeneficiaryApi(module, provider.get());
  }

  public static BeneficiaryApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new BeneficiaryApiFactory(module, provider);
  }

  public static BeneficiaryApi provideBeneficiaryApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeneficiaryApi(retrofit));
  }
}
