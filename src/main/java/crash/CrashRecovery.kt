package crash

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * What the error activity that [CrashConfig] opens needs: the crash log it was started with and a
 * restart of the app from its launcher screen.
 */
object CrashRecovery {

    /** The stack trace CrashConfig put in the intent; empty when the activity was started otherwise. */
    fun crashLogFrom(context: Context, intent: Intent): String =
        intent.getStringExtra(CrashConfig.EXTRA_STACK_TRACE).orEmpty()

    /** The crash this intent reports, or null when it was not started by CrashConfig. */
    fun retryPayloadFrom(intent: Intent): String? = intent.getStringExtra(CrashConfig.EXTRA_STACK_TRACE)

    /** Starts the app again from its launcher screen in a new task and closes the error activity. */
    fun retryWith(activity: Activity, payload: String) {
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
