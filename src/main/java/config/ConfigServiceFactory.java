/*
 * Provides the ConfigService by passing a Retrofit from the stored provider to
 * ConfigModule.ConfigServiceProvider.provideConfigService.
 */
package config;

import com.gartara.android_core.configuration.data.remote.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigServiceFactory implements Factory<ConfigService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConfigServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ConfigServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ConfigServiceFactory(retrofitProvider);
  }

  public static ConfigService provideConfigService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.ConfigServiceProvider.provideConfigService(retrofit));
  }

  @Override
  public ConfigService get() {
    return provideConfigService(retrofitProvider.get());
  }
}
