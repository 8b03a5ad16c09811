/*
 * Maps a retry-bill reply's status code and message to a domain result.
 */
package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.RetryBillResult

/**
 * Both rejection kinds share code 400, so only the message tells them apart.
 */
private const val NEED_TO_WAIT_STATUS_CODE: Int = 400
private const val NEED_TO_WAIT_MESSAGE: String = "Retry rejected: Please wait \\d+ more seconds before retrying"

private const val ALREADY_PAID_STATUS_CODE: Int = 400
private const val ALREADY_PAID_MESSAGE: String = "Retry rejected: Bill is already completed"

private const val SUCCESS_STATUS_CODE: Int = 200

data class RetryBillResponse(
        @SerializedName("statusCode") val statusCode: Int,
        @SerializedName("message") val message: String?
) : ResponseObject<RetryBillResult> {
    /**
     * Checked in order: any 200 wins, then an exact message match means already paid, then a regex
     * search where a null message is searched as empty text. For example, 400 with "Retry
     * rejected: Please wait 30 more seconds before retrying" gives WaitFewTime, while 400 with
     * null gives Other(null).
     */
    override fun toDomain(): RetryBillResult = when {
        statusCode == SUCCESS_STATUS_CODE -> RetryBillResult.Success
        statusCode == ALREADY_PAID_STATUS_CODE && message == ALREADY_PAID_MESSAGE -> RetryBillResult.AlreadyPaid
        // A wait rejection keeps the server message so the wait time reaches the user.
        statusCode == NEED_TO_WAIT_STATUS_CODE && NEED_TO_WAIT_MESSAGE.toRegex().containsMatchIn(message.orEmpty()) -> RetryBillResult.WaitFewTime(message)
        else -> RetryBillResult.Other(message)
    }
}
