/*
 * Turns any Throwable into two key/value pairs, a message and the throwable's simple class name,
 * and can append them to an existing mutable list of pairs.
 */
package com.gartara.domain.entity.extensions

import com.gartara.domain.entity.base.Failure

private const val PROPERTY_ERROR_MESSAGE = "error_message"
private const val PROPERTY_ERROR_STATUS = "error_status"
private const val UNKNOWN = "Unknown"

fun MutableList<Pair<String, Any>>.addErrorStatusAndErrorMessage(
    throwable: Throwable
): MutableList<Pair<String, Any>> {
    // Mutates and returns the same list, so calls can be chained.
    this.addAll(throwable.getErrorStatusAndErrorMessage())
    return this
}

fun Throwable.getErrorStatusAndErrorMessage(): List<Pair<String, Any>> {
    return listOf(
        PROPERTY_ERROR_MESSAGE to getFailureMessage(),
        PROPERTY_ERROR_STATUS to this.javaClass.simpleName
    )
}

fun Throwable.getFailureMessage(): String {
    // Only Failure.FailureWithMessage supplies a message; every other throwable gets the literal
    // Unknown, even when its own message is set.
    return when (this) {
        is Failure.FailureWithMessage -> msg
        else -> UNKNOWN
    }
}
