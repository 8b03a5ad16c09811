/*
 * Creates a RemoteSettingsRepository around a ConfigurationApi, then fills in its Resources and
 * Gson members through InjectTarget_MembersInjector. Only the API is resolved eagerly in get().
 * Resources and Gson arrive as DoubleCheck lazies whose providers run on first use, after which
 * the result is kept. A new repository comes back from every get() call.
 */
package app.configuration2;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.configuration.data.ConfigurationApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationFactory implements Factory<RemoteSettingsRepository> {
    private final Provider<ConfigurationApi> apiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public ConfigurationFactory(Provider<ConfigurationApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ConfigurationFactory create(Provider<ConfigurationApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new ConfigurationFactory(apiProvider, resourcesProvider, gsonProvider);
    }

    public static RemoteSettingsRepository newInstance(ConfigurationApi apiService) {
        return new RemoteSettingsRepository(apiService);
    }

    @Override
    public RemoteSettingsRepository get() {
        RemoteSettingsRepository instance = newInstance(apiProvider.get());

        // Runs after construction because the injector writes into an existing object. Resources
        // is set before Gson, though neither is resolved until it is read.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
