/*
 * Creates AuthRemoteDataSource objects: get() passes a freshly resolved AuthApi to the
 * constructor, then sets Resources and Gson through InjectTarget_MembersInjector, each wrapped as
 * a lazy value. Every call builds a new instance, and create() only stores the three providers.
 */
package app.auth;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.login.data.AuthApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<AuthRemoteDataSource> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public LoginRepositoryFactory(Provider<AuthApi> authApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.authApiProvider = authApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthRemoteDataSource get() {
    AuthRemoteDataSource instance = newInstance(authApiProvider.get());
    // Each DoubleCheck.lazy wrapper is made per instance, so Resources and Gson are resolved at
    // most once per data source, on first use rather than at construction.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static LoginRepositoryFactory create(Provider<AuthApi> authApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new LoginRepositoryFactory(authApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Only the constructor argument is set here; callers using this method directly must supply
   * Resources and Gson themselves.
   */
  public static AuthRemoteDataSource newInstance(AuthApi authApi) {
    return new AuthRemoteDataSource(authApi);
  }
}
