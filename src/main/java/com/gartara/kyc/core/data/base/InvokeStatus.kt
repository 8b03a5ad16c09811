/*
 * Operation outcome: loading, success carrying data, or error with optional cause and message.
 */
package com.gartara.kyc.core.data.base

sealed class InvokeStatus<out T> {
    data class Error<T>(val error: Throwable?, val message: String? = null) : InvokeStatus<T>()
    data class Success<T>(val data: T) : InvokeStatus<T>()
    class Loading<T> : InvokeStatus<T>()
}
