package app.di.injection;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Field injectors write directly into the package-visible fields of BaseRemoteDataSource, so those
 * fields must stay non-private.
 */
public final class InjectTarget_MembersInjector implements MembersInjector<BaseRemoteDataSource> {
    /**
     * It stores a Lazy, so Gson is created only when the data source first asks for it.
     */
    public static void injectGson(BaseRemoteDataSource dataSource, Lazy<Gson> gsonProvider) {
        dataSource.gsonProvider = gsonProvider;
    }

    /**
     * Like the Gson field, Resources are deferred through Lazy until first use.
     */
    public static void injectResources(BaseRemoteDataSource dataSource, Lazy<Resources> resourcesProvider) {
        dataSource.resourcesProvider = resourcesProvider;
    }
}
