/*
 * Supplies AppSettingsApi for Dagger. Each get resolves a Retrofit and passes it to
 * ApiModule.provideAppSettingsApi, and the result goes through checkNotNullFromProvides, which
 * throws on null.
 */
package app.di2;

import com.gartara.data.repository.configuration.data.AppSettingsApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSettingsApiFactory implements Factory<AppSettingsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public AppSettingsApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppSettingsApi get() {
    // No instance is cached here; each call asks the module again.
    return provideAppSettingsApi(module, provider.get());
  }

  public static AppSettingsApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new AppSettingsApiFactory(module, provider);
  }

  public static AppSettingsApi provideAppSettingsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsApi(retrofit));
  }
}
