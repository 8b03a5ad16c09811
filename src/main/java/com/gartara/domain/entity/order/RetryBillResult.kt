/*
 * Outcome of a bill retry: Success and AlreadyPaid carry no message, while WaitFewTime and Other
 * carry an optional one.
 */
package com.gartara.domain.entity.order

sealed class RetryBillResult(open val message: String?) {
    object Success : RetryBillResult(null)
    object AlreadyPaid : RetryBillResult(null)
    data class WaitFewTime(override val message: String?) : RetryBillResult(message)
    data class Other(override val message: String?) : RetryBillResult(message)
}
