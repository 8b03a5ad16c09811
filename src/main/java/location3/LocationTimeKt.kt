/*
 * Age helpers that measure a fix against the boot-based elapsed realtime clock.
 */
package location3

import android.location.Location
import android.os.SystemClock

/**
 * Returns elapsed time in milliseconds.
 */
fun Location.elapsedTimeInMilliseconds(): Long {
    return (SystemClock.elapsedRealtimeNanos() - this.elapsedRealtimeNanos).div(1000000)
}

fun Location.elapsedTimeInMinutes(): Long {
    // Integer division truncates, so 299,999 ms gives 4 minutes.
    return elapsedTimeInMilliseconds() / 60000
}
