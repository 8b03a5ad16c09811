/*
 * Supplies a new UserStateHolder on every get(), while the factory itself is one shared instance.
 */
package app.di.promo;

import dagger.internal.Factory;

public final class DefaultRepositoryFactory implements Factory<UserStateHolder> {
    public static DefaultRepositoryFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static UserStateHolder newInstance() {
        return new UserStateHolder();
    }

    @Override
    public UserStateHolder get() {
        return newInstance();
    }

    /**
     * INSTANCE is created when SingletonHolder is first touched, which happens on the first
     * create() call.
     */
    private static final class SingletonHolder {
        private static final DefaultRepositoryFactory INSTANCE = new DefaultRepositoryFactory();
    }
}
