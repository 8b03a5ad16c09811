package crash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Process
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

/**
 * Crash handling for the whole process: once installed, an uncaught exception opens the configured
 * error activity in a new task, with the stack trace in [EXTRA_STACK_TRACE], and ends the process.
 * Without an error activity, or when none can be started, the previous handler runs as before.
 */
class CrashConfig private constructor(val errorActivity: Class<out Activity>?) {

    class Builder private constructor() {
        private var errorActivity: Class<out Activity>? = null

        fun errorActivity(errorActivity: Class<out Activity>): Builder {
            this.errorActivity = errorActivity
            return this
        }

        /** Sets this configuration as the process's uncaught exception handler. */
        fun install() {
            val config = CrashConfig(errorActivity)
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                if (!config.showErrorActivity(error)) {
                    previous?.uncaughtException(thread, error)
                    return@setDefaultUncaughtExceptionHandler
                }
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }
        }

        companion object {
            fun create(): Builder = Builder()
        }
    }

    private fun showErrorActivity(error: Throwable): Boolean {
        val activity = errorActivity ?: return false
        val application = currentApplication() ?: return false
        val trace = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()
        return try {
            application.startActivity(
                Intent(application, activity)
                    .putExtra(EXTRA_STACK_TRACE, trace)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    companion object {
        const val EXTRA_STACK_TRACE = "crash.CrashConfig.EXTRA_STACK_TRACE"

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as? Application
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
