/*
 * Supplies SupportInfoApi for Dagger. get resolves a Retrofit from the provider and passes it to
 * ApiModule.provideSupportInfoApi, and checkNotNullFromProvides throws on a null result.
 */
package app.di2;

import com.gartara.data.repository.supportinfo.data.SupportInfoApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportInfoApiFactory implements Factory<SupportInfoApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public SupportInfoApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SupportInfoApi get() {
    // The provider is asked on every call, and nothing is cached here.
    return provideSupportInfoApi(module, provider.get());
  }

  public static SupportInfoApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new SupportInfoApiFactory(module, provider);
  }

  public static SupportInfoApi provideSupportInfoApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportInfoApi(retrofit));
  }
}
