/*
 * Creates a RealTimeStatusSource from a RealTimeStatusApi, then injects Resources and Gson through
 * InjectTarget_MembersInjector, the same helper the configuration repositories use. The API
 * provider is called during get(). The other two are wrapped in DoubleCheck lazies, resolved on
 * first read and cached afterwards. Each get() gives a new source object.
 */
package app.injection.realtime;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeStatusFactory implements Factory<RealTimeStatusSource> {
    private final Provider<RealTimeStatusApi> apiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public RealTimeStatusFactory(Provider<RealTimeStatusApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RealTimeStatusFactory create(Provider<RealTimeStatusApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new RealTimeStatusFactory(apiProvider, resourcesProvider, gsonProvider);
    }

    public static RealTimeStatusSource newInstance(RealTimeStatusApi apiService) {
        return new RealTimeStatusSource(apiService);
    }

    @Override
    public RealTimeStatusSource get() {
        RealTimeStatusSource instance = newInstance(apiProvider.get());

        // These writes require the object built above. Each lazy is created per call, so a cached
        // Resources or Gson belongs to this source only.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
