/*
 * Builds a TopUpRemoteDataSource in two steps: newInstance constructs it from a TopUpApi, then get
 * injects Resources and Gson through InjectTarget_MembersInjector. Calling newInstance alone
 * leaves both injected members unset.
 */
package topup;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.topup.data.TopUpApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpInjector implements Factory<TopUpRemoteDataSource> {
  private final Provider<TopUpApi> apiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public TopUpInjector(
      Provider<TopUpApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TopUpInjector create(
      Provider<TopUpApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new TopUpInjector(apiProvider, resourcesProvider, gsonProvider);
  }

  public static TopUpRemoteDataSource newInstance(TopUpApi api) {
    return new TopUpRemoteDataSource(api);
  }

  @Override
  public TopUpRemoteDataSource get() {
    // The API is resolved right away because the constructor needs it; each get builds a separate
    // data source.
    TopUpRemoteDataSource instance = newInstance(apiProvider.get());
    // Resources and Gson are wrapped with DoubleCheck.lazy, so each provider is queried only when
    // the data source first uses that value, and the same instance is reused afterwards.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
