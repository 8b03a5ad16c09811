package app.perf;

/**
 * Listener whose callback starts the lifecycle controller.
 */
public final class AppStateListener implements com.google.firebase.perf.application.a_2.a_3 {
    @Override
    public void a() {
        // Runs initialize on each callback; repeat calls reach it again each time.
        AppLifecycleController.initialize();
    }
}
