/*
 * Counts down in one-second ticks, passing the remaining whole seconds to a callback as text and
 * tracking whether ticking has begun.
 */
package app.ui2

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class SecondsCountdownTimer(
    countDownTime: Long,
    private val onTickBlock: (remainingSecondsString: String) -> Unit,
    private val onFinishBlock: () -> Unit
) : CountDownTimer(countDownTime, TimeUnit.SECONDS.toMillis(1)) {

    /**
     * Starts at whole seconds, so 10000 ms gives 10; each tick decrements first, so the first tick
     * reports 9.
     */
    private var secondsLeft: Long = countDownTime / 1000

    var isRunning = false
        private set

    override fun onFinish() {
        isRunning = false
        onFinishBlock()
    }

    override fun onTick(millisUntilFinished: Long) {
        isRunning = true
        secondsLeft--
        onTickBlock(secondsLeft.toString())
    }

}
