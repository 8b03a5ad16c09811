/*
 * Produces DradaVelDependencies directly from the held DradaVelModule. Both get() and the static
 * provideDependencies end in module.provideDependencies(), and checkNotNullFromProvides turns a
 * null return into a NullPointerException.
 */
package app.di.providers;

import com.gartara.dradavel_api.DradaVelDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DradaVelDependencies; the module method takes no arguments, so only the module
 * instance is needed.
 */
public final class DradaVelDependenciesFactory implements Factory<DradaVelDependencies> {
    private final DradaVelModule module;

    public DradaVelDependenciesFactory(DradaVelModule module) {
        this.module = module;
    }

    public static DradaVelDependenciesFactory create(DradaVelModule module) {
        return new DradaVelDependenciesFactory(module);
    }

    public static DradaVelDependencies provideDependencies(DradaVelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDependencies());
    }

    @Override
    public DradaVelDependencies get() {
        // Nothing is cached here, so each get() asks the module again.
        return provideDependencies(module);
    }
}
