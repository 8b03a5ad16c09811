/*
 * Builds an AppSettingsRepository in two steps: the constructor receives the API from apiProvider,
 * and then InjectTarget_MembersInjector sets Resources and Gson on the new object. Both member
 * values are wrapped with DoubleCheck.lazy, so their providers are not called during get(). Each
 * is fetched on first read and then cached. Every get() returns a new repository.
 */
package app.configuration2;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.configuration.data.AppSettingsApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<AppSettingsRepository> {
    private final Provider<AppSettingsApi> apiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public AppSettingsFactory(Provider<AppSettingsApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AppSettingsFactory create(Provider<AppSettingsApi> apiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new AppSettingsFactory(apiProvider, resourcesProvider, gsonProvider);
    }

    public static AppSettingsRepository newInstance(AppSettingsApi apiService) {
        return new AppSettingsRepository(apiService);
    }

    @Override
    public AppSettingsRepository get() {
        AppSettingsRepository instance = newInstance(apiProvider.get());

        // Member injection writes into the built instance, so it must follow newInstance. Each
        // call wraps the provider in a fresh lazy, so the cached value belongs to this repository
        // only.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
