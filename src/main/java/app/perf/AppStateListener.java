/*
 * Responds to the performance monitor's cold-start callback by running AppLifecycleController's
 * static initialize().
 */
package app.perf;

import com.google.firebase.perf.application.AppStateMonitor;

public final class AppStateListener implements AppStateMonitor.AppColdStartCallback {
    @Override
    public void onAppColdStart() {
        AppLifecycleController.initialize();
    }
}
