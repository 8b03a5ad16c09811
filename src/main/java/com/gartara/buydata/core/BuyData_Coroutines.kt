package com.gartara.buydata.core

import kotlinx.coroutines.delay

/**
 * Retry a task untill a specific number of times.
 *
 * Additionally, a break predicate can be specified. The predicate must return true if the task should be cancelled.
 * The predicate will be invoked after an exception has been thrown.
 * The predicate also receives the exception that occured.
 *
 * If no predicate is specified, the exception is silently ignored and the retry lambda is re-invoked.
 */
suspend fun <T> retryBackoff(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 2_000L,
    maxDelay: Long = 15_000L,
    factor: Double = 2.0,
    breakPredicate: (Throwable) -> Boolean = { false },
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // One attempt is held back for the final call, so block runs at most times in total; times of
    // 1 or less makes this loop run zero times and only the last call runs.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Throwable) {
            if (breakPredicate(e)) {
                throw e
            }
        }

        delay(currentDelay)
        // With defaults the waits grow 2000, 4000, 8000, then stay at 15000 ms.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The final attempt is outside the try, so its exception always reaches the caller.
    return block() // last attempt
}
