/*
 * Supplies the GpsStatusReceiver from AppModule.provideDeviceInfo. That method takes no
 * dependencies, so the factory holds only the module and no providers.
 */
package app.di4;

import app.realtime.GpsStatusReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<GpsStatusReceiver> {
    private final AppModule module;

    public SettingsStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public GpsStatusReceiver get() {
        return provide(module);
    }

    public static SettingsStoreFactory create(AppModule module) {
        return new SettingsStoreFactory(module);
    }

    public static GpsStatusReceiver provide(AppModule instance) {
        // A null from provideDeviceInfo raises NullPointerException when the receiver is injected.
        return Preconditions.checkNotNull(instance.provideDeviceInfo());
    }
}
