/*
 * Retries a suspend block with exponentially growing delays, letting only the final attempt's
 * failure escape.
 */
package com.gartara.kyc.core.extensions

import kotlinx.coroutines.delay
import kotlin.math.pow

suspend fun <T> retryBackoff(
    maximumRetries: Int = 3,
    baseDelayInSeconds: Long = 2,
    block: suspend () -> T
): T? {
    var retry = 1
    for (attempt in 0 until maximumRetries - 1) {
        try {
            return block()
        } catch (exception: Throwable) {
            // With the defaults, this waits 2 s and then 4 s before the uncaught third call.
            delay(baseDelayInSeconds.toDouble().pow(retry).toLong() * 1000)
            retry++
        }
    }
    return block()
}
