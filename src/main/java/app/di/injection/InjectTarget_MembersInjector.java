/*
 * Fills the gsonProvider and resourcesProvider fields of an existing BaseRemoteDataSource with
 * Lazy handles rather than resolved objects. Gson and Resources are therefore obtained only when
 * the data source first calls get() on them.
 */
package app.di.injection;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class InjectTarget_MembersInjector implements MembersInjector<BaseRemoteDataSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public InjectTarget_MembersInjector(Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BaseRemoteDataSource> create(Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    return new InjectTarget_MembersInjector(gsonProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BaseRemoteDataSource instance) {
    // DoubleCheck.lazy wraps each provider so that its get() runs at most once per Lazy, and later
    // calls return the cached value. Each injectMembers call creates fresh Lazy wrappers.
    injectGson(instance, DoubleCheck.lazy(gsonProvider));
    injectResources(instance, DoubleCheck.lazy(resourcesProvider));
  }

    public static void injectGson(BaseRemoteDataSource dataSource, Lazy<Gson> gsonProvider) {
        dataSource.gsonProvider = gsonProvider;
    }

    public static void injectResources(BaseRemoteDataSource dataSource, Lazy<Resources> resourcesProvider) {
        dataSource.resourcesProvider = resourcesProvider;
    }
}
