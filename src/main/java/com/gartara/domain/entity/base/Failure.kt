package com.gartara.domain.entity.base

import java.net.HttpURLConnection

private const val UNKNOWN_ERROR_CODE = -1
private const val UNKNOWN_REASON = "UNKNOWN REASON"

/**
 * Subclasses with no status fall back to -1 and a fixed reason text, so code alone cannot tell
 * them apart.
 */
sealed class Failure(val code: Int?, val reason: String?) {

    class RequestTimeOut : Failure(HttpURLConnection.HTTP_CLIENT_TIMEOUT, null)

    /**
     * Shares the 400 code with BadRequest, so matching on code cannot separate the two; match on
     * the subclass.
     */
    class RequestLimit : Failure(HttpURLConnection.HTTP_BAD_REQUEST, null)

    class InternalServerError : Failure(HttpURLConnection.HTTP_INTERNAL_ERROR, null)

    class Unauthorised : Failure(HttpURLConnection.HTTP_UNAUTHORIZED, null)

    class BadRequest : Failure(HttpURLConnection.HTTP_BAD_REQUEST, null)

    class NotFound : Failure(HttpURLConnection.HTTP_NOT_FOUND, null)

    class SocketError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class JsonParsing : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class JsonEmpty : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class GcmError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class UnknownError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    /**
     * These four take code and reason from the caller, so either may be null.
     */
    class MoreInfoRequired(code: Int?, reason: String?) : Failure(code, reason)

    class AmountToHighError(code: Int?, reason: String?) : Failure(code, reason)

    class AdminError(code: Int?, reason: String?) : Failure(code, reason)

    class DownPaymentNeededError(code: Int?, reason: String?) : Failure(code, reason)
}
