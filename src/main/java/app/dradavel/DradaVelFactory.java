/*
 * Creates a DradaVelStatusChecker from a DradaVelManager and a UserRepository2. Each get()
 * resolves both providers and forwards the results to newInstance, so every call returns a
 * separate checker.
 */
package app.dradavel;

import com.gartara.dradavel_api.DradaVelManager;

import app.repository.UserRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DradaVelFactory implements Factory<DradaVelStatusChecker> {
    private final Provider<DradaVelManager> manager;

    /**
     * Despite the field name, this supplies the UserRepository2 that becomes the checker's second
     * constructor argument.
     */
    private final Provider<UserRepository2> tracker;

    public DradaVelFactory(
            Provider<DradaVelManager> manager,
            Provider<UserRepository2> tracker) {
        this.manager = manager;
        this.tracker = tracker;
    }

    @Override
    public DradaVelStatusChecker get() {
        // manager.get() is evaluated before tracker.get(); each call yields a new checker
        // instance.
        return newInstance(manager.get(), tracker.get());
    }

    public static DradaVelFactory create(
            Provider<DradaVelManager> manager,
            Provider<UserRepository2> tracker) {
        return new DradaVelFactory(manager, tracker);
    }

    /**
     * Argument order must match DradaVelStatusChecker's constructor; get() passes them by
     * position.
     */
    public static DradaVelStatusChecker newInstance(DradaVelManager manager,
            UserRepository2 tracker) {
        return new DradaVelStatusChecker(manager, tracker);
    }
}
