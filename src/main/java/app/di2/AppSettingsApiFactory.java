package app.di2;

import com.gartara.data.repository.configuration.data.AppSettingsApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for AppSettingsApi, created by ApiModule from the injected Retrofit.
 */
public final class AppSettingsApiFactory implements e_2<AppSettingsApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public AppSettingsApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppSettingsApi get() {
    // Retrofit is fetched from its provider on each call, not held by this factory.
    return provideAppSettingsApi(module, provider.get());
  }

  public static AppSettingsApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new AppSettingsApiFactory(module, provider);
  }

  public static AppSettingsApi provideAppSettingsApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideAppSettingsApi(retrofit));
  }
}
