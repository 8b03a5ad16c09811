/*
 * Turns AppModule.provideResourceWrapper into a Dagger Factory for RemoteConfigReader, feeding it
 * the Resources obtained from the provider at get() time.
 */
package app.di4;

import android.content.res.Resources;

import app.remoteconfig.RemoteConfigReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleProvidesResourceWrapperFactory implements Factory<RemoteConfigReader> {
    private final AppModule component;

    private final Provider<Resources> resourcesProvider;

    public ModuleProvidesResourceWrapperFactory(AppModule component,
            Provider<Resources> resourcesProvider) {
        this.component = component;
        this.resourcesProvider = resourcesProvider;
    }

    public static ModuleProvidesResourceWrapperFactory create(AppModule component,
            Provider<Resources> resourcesProvider) {
        return new ModuleProvidesResourceWrapperFactory(component, resourcesProvider);
    }

    public static RemoteConfigReader provideResourceWrapper(AppModule component,
            Resources resources) {
        // Preconditions.checkNotNull rejects a null reader from the module. The static form lets
        // callers invoke the module without creating a factory object, and it builds no cache.
        return Preconditions.checkNotNull(component.provideResourceWrapper(resources));
    }

    @Override
    public RemoteConfigReader get() {
        return provideResourceWrapper(component, resourcesProvider.get());
    }
}
