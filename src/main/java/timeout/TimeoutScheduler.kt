package timeout

import androidx.work.impl.StartStopToken as a0_2
import androidx.work.impl.WorkLauncher as o0_2
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class TimeoutScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: o0_2,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    /**
     * Keeps each id's runnable so cancel can find it later.
     */
    private val runnables = mutableMapOf<a0_2, Runnable>()

    fun cancel(id: a0_2) {
        // Removed under the lock, but cancelled outside it.
        val runnable = synchronized(lock) { runnables.remove(id) }

        runnable?.let { scheduler.cancel(it) }
    }

    fun schedule(id: a0_2) {
        val runnable = Runnable { launcher.stopWork(id, 3) }

        synchronized(lock) { runnables[id] = runnable }

        scheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
