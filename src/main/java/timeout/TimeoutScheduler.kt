/*
 * Stops work that runs past a timeout, which is 90 minutes by default. schedule arms a delayed
 * stop for each token, and cancel removes and disarms it.
 */
package timeout

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class TimeoutScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(id: StartStopToken) {
        // An unknown token removes nothing, so nothing is cancelled.
        val runnable = synchronized(lock) { runnables.remove(id) }

        runnable?.let { scheduler.cancel(it) }
    }

    fun schedule(id: StartStopToken) {
        val runnable = Runnable { launcher.stopWork(id, 3) }

        // Scheduling the same token twice overwrites its entry, so cancel then disarms only the
        // latest runnable.
        synchronized(lock) { runnables[id] = runnable }

        scheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
