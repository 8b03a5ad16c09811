/*
 * Builds a NormeDorVehicleMappingRepository in two stages. The constructor receives only the
 * NormeDorApi, and InjectTarget_MembersInjector then sets Resources and Gson as lazily resolved
 * handles, so neither is set while the constructor runs. Each get() call produces a new repository
 * with its own lazy wrappers.
 */
package app.normedor;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.normedor.data.NormeDorApi;

import dagger.internal.Factory;

import app.di.injection.InjectTarget_MembersInjector;

import javax.inject.Provider;

public final class NormeDorRepositoryFactory implements Factory<NormeDorVehicleMappingRepository> {
    private final Provider<NormeDorApi> apiProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Gson> gsonProvider;

    public NormeDorRepositoryFactory(Provider<NormeDorApi> apiProvider, Provider<Resources> app, Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = app;
        this.gsonProvider = gsonProvider;
    }

    public static NormeDorRepositoryFactory create(Provider<NormeDorApi> apiProvider, Provider<Resources> app, Provider<Gson> gsonProvider) {
        return new NormeDorRepositoryFactory(apiProvider, app, gsonProvider);
    }

    /**
     * newInstance leaves Resources and Gson unset, so a caller that uses it directly must inject
     * them as get() does.
     */
    public static NormeDorVehicleMappingRepository newInstance(NormeDorApi api) {
        return new NormeDorVehicleMappingRepository(api);
    }

    @Override
    public NormeDorVehicleMappingRepository get() {
        NormeDorVehicleMappingRepository instance = newInstance(apiProvider.get());
        // DoubleCheck.lazy wraps the provider, so Resources may be obtained when the repository asks
        // rather than now.
        InjectTarget_MembersInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
        // Each get() creates a separate DoubleCheck.lazy, so each repository fetches Gson at most
        // once, on first use, and caches the result.
        InjectTarget_MembersInjector.injectGson(instance, dagger.internal.DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
