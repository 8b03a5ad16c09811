/*
 * Supplies AirtelApi for Dagger. get resolves a Retrofit from the provider and hands it to
 * ApiModule.provideAirtelApi, and checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import com.gartara.data.repository.airtel.AirtelApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AirtelApiFactory implements Factory<AirtelApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public AirtelApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AirtelApi get() {
    // The provider is asked on every call, so sharing depends on its scope.
    return provideAirtelApi(module, provider.get());
  }

  public static AirtelApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new AirtelApiFactory(module, provider);
  }

  public static AirtelApi provideAirtelApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirtelApi(retrofit));
  }
}
