/*
 * Builds a PermissionNotificationStorage on top of SharedPreferences, then sets its Gson member
 * through GsonMembersInjector. The preferences are fetched when get() runs. Gson comes as a
 * DoubleCheck lazy, so its provider runs only on first read and the value is then cached. Each
 * get() returns a new storage.
 */
package app.configuration2;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<PermissionNotificationStorage> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    public SharedPreferencesFactory(Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SharedPreferencesFactory create(Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        return new SharedPreferencesFactory(preferencesProvider, gsonProvider);
    }

    @Override
    public PermissionNotificationStorage get() {
        PermissionNotificationStorage instance = newInstance(preferencesProvider.get());

        // Needs the constructed instance, so it cannot move ahead of newInstance.
        GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }

    public static PermissionNotificationStorage newInstance(SharedPreferences preferences) {
        return new PermissionNotificationStorage(preferences);
    }
}
