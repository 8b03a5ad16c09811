/*
 * Supplies AuthApi for Dagger. get resolves a Retrofit from the provider and passes it to
 * ApiModule.provideAuthApi, and a null result makes checkNotNullFromProvides throw.
 */
package app.di2;

import com.gartara.data.repository.login.data.AuthApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public AuthApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    // Nothing is cached; every call resolves the provider anew.
    return provideAuthApi(module, provider.get());
  }

  public static AuthApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new AuthApiFactory(module, provider);
  }

  public static AuthApi provideAuthApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
