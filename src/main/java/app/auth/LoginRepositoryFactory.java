package app.auth;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.login.data.AuthApi;

import app.di.injection.InjectTarget_MembersInjector;

import rt.d_2;
import rt.e_2;

import xt.a_2;

public final class LoginRepositoryFactory implements e_2<AuthRepository2> {
  private final a_2<AuthApi> authApiProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public LoginRepositoryFactory(a_2<AuthApi> authApiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    this.authApiProvider = authApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthRepository2 get() {
    // The constructor takes only AuthApi. Resources and Gson are set on the instance afterwards,
    // so it must be built first.
    AuthRepository2 instance = newInstance(authApiProvider.get());
    InjectTarget_MembersInjector.injectResources(instance, d_2.a(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }

  public static LoginRepositoryFactory create(a_2<AuthApi> authApiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    return new LoginRepositoryFactory(authApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * The returned repository has no Resources or Gson set yet; direct callers must inject both, as
   * get() does.
   */
  public static AuthRepository2 newInstance(AuthApi authApi) {
    return new AuthRepository2(authApi);
  }
}
