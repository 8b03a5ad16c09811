/*
 * Maps any throwable to a domain failure, logging it first. HTTP client errors (400–499) pass the
 * exception, its code and its parsed error body to the optional callback. Codes 500, 503 and 504
 * map to specific ServerError values, other IOExceptions become NoInternet, and everything else
 * becomes GeneralDomainFailure.
 */
package com.gartara.kyc.core.extensions

import com.google.gson.GsonBuilder
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.data.base.FailedNetworkResponse
import com.gartara.kyc.core.failures.GeneralDomainFailure
import com.gartara.kyc.core.failures.NoInternet
import com.gartara.kyc.core.failures.ServerError

import java.io.IOException

import retrofit2.HttpException

/**
 * Yields null when there is no response or error body; if reading or parsing fails, it logs the
 * error and yields null.
 */
private fun HttpException.convertErrorBody() = try {
    this.response()?.errorBody()?.charStream()?.let {
        GsonBuilder().create().fromJson(it, FailedNetworkResponse::class.java)
    }
} catch (e: Exception) {
    LibManager.Log.e(throwable = e)
    null
}

fun Throwable.toDomain(onError: ((HttpException, Int, FailedNetworkResponse?) -> Unit)? = null): Throwable {
    LibManager.Log.e(throwable = this)
    return if (this is HttpException) {
        when (this.code()) {
            // Client errors go to the callback; anything it throws becomes the result
            in 400..499 -> runCatching {
                onError?.invoke(this, this.code(), this.convertErrorBody())
            }.fold({
                GeneralDomainFailure
            },
                { failure -> failure })
            500 -> ServerError.InternalError
            503 -> ServerError.ServerOut
            // Any other code, for example 502, falls through to GeneralDomainFailure.
            504 -> ServerError.SocketTimeout
            else -> GeneralDomainFailure
        }
    } else when (this) {
        is IOException -> NoInternet
        else -> GeneralDomainFailure
    }
}
