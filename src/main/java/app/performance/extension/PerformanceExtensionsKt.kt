/*
 * Gives any PerformanceHost the AppLifecycleController from getInstance; the receiver itself is
 * not used.
 */
package app.performance.extension

import app.core.PerformanceHost
import app.perf.AppLifecycleController

fun PerformanceHost.appLifecycleController(): AppLifecycleController {
    return AppLifecycleController.getInstance()
}
