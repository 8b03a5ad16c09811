/*
 * Supplies TopUpApi for Dagger. Each get resolves a Retrofit and passes it to
 * ApiModule.provideTopUpApi, and checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import com.gartara.data.repository.topup.data.TopUpApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopUpApiFactory implements Factory<TopUpApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public TopUpApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TopUpApi get() {
    // No instance is kept, so sharing depends on scoping outside this factory.
    return provideTopUpApi(module, provider.get());
  }

  public static TopUpApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new TopUpApiFactory(module, provider);
  }

  public static TopUpApi provideTopUpApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpApi(retrofit));
  }
}
