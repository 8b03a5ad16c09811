/*
 * Adapts AppModule.provideLogger into a Dagger Factory for Logger2. Both get() and the static
 * provideDependency call the module directly each time.
 */
package app.di4;

import app.injection2.Logger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesDependencyFactory implements Factory<Logger2> {
    private final AppModule component;

    public ModuleProvidesDependencyFactory(AppModule component) {
        this.component = component;
    }

    public static ModuleProvidesDependencyFactory create(AppModule component) {
        return new ModuleProvidesDependencyFactory(component);
    }

    public static Logger2 provideDependency(AppModule component) {
        // checkNotNull throws if the module returns null, so consumers never receive a null
        // logger.
        return Preconditions.checkNotNull(component.provideLogger());
    }

    @Override
    public Logger2 get() {
        return provideDependency(component);
    }
}
