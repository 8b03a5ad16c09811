package com.gartara.presentation.ui.splash;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.datastore.PreferenceStore;
import app.di3.AppModule;
import backend.BackendStub;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Starts the backend stand-in and points the app at it through its own environment setting. */
public final class StandIn {
    private StandIn() {
    }

    public static BackendStub start() throws Exception {
        BackendStub stub = new BackendStub();
        stub.start();
        PreferenceStore store = store();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> store.saveString(BackendStub.KEY_ENVIRONMENTS, stub.environmentsJson(), cont));
        return stub;
    }

    /**
     * Forgets what the ended test's process held in static fields, as a new process would: the
     * WorkManager that the Application's onCreate started and the auth library's graph (with its
     * stores). Robolectric keeps one class loader for all tests, so the next test's Application
     * could not start its own.
     */
    public static void endProcess() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        com.gartara.auth.LibManager.Companion.destroy();
    }

    /** The app's preference store (AppModule.provideDataStore), the one the environment lives in. */
    static PreferenceStore store() {
        Context context = RuntimeEnvironment.getApplication();
        return new AppModule().provideDataStore(context);
    }

    /** The stored value of [key], read as the app reads it (the first value of its flow). */
    static String read(String key) throws InterruptedException {
        PreferenceStore store = store();
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(store.getString(key), cont));
    }
}
