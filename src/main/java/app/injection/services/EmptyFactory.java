/*
 * Builds a new CrashlyticsUserLogger on each get(), while create() returns one shared factory that
 * has no dependencies.
 */
package app.injection.services;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<CrashlyticsUserLogger> {
    @Override
    public CrashlyticsUserLogger get() {
      return newInstance();
    }

    public static EmptyFactory create() {
        return InstanceHolder.instance;
    }

    public static CrashlyticsUserLogger newInstance() {
        return new CrashlyticsUserLogger();
    }

    /**
     * Initialized by the JVM on first access, so the shared factory is created once and lazily.
     */
    private static final class InstanceHolder {
        private static final EmptyFactory instance = new EmptyFactory();
    }
}
