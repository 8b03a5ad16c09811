package app.di2;

import com.gartara.data.repository.login.data.AuthApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for AuthApi, created by ApiModule from the injected Retrofit.
 */
public final class AuthApiFactory implements e_2<AuthApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public AuthApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    // Each call builds a new instance through the module.
    return provideAuthApi(module, provider.get());
  }

  public static AuthApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new AuthApiFactory(module, provider);
  }

  public static AuthApi provideAuthApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideAuthApi(retrofit));
  }
}
