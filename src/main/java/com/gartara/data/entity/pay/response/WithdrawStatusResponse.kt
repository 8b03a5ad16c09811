/*
 * Turns a withdrawal status string from JSON into a WithdrawStatus, choosing bank or mobile money
 * and success or failure from the exact string.
 */
package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.google.gson.annotations.SerializedName

data class WithdrawStatusResponse(
    @field:SerializedName(STATUS_KEY)
    val status: String,
    @field:SerializedName("reason")
    val reason: String? = null
) : ResponseObject<WithdrawStatus> {

    companion object {
        const val STATUS_KEY = "status"
    }

    override fun toDomain(): WithdrawStatus {
        // Matching is exact and case-sensitive. For failures, a missing reason becomes an empty
        // string. Any other status, such as "pending", throws IllegalStateException through
        // error().
        return when (status) {
            "mobile-money-failed" -> WithdrawStatus.Failed(
                WithdrawType.MOBILE_MONEY,
                reason ?: ""
            )
            "failed" -> WithdrawStatus.Failed(WithdrawType.BANK, reason ?: "")
            "successful" -> WithdrawStatus.Success(WithdrawType.BANK)
            "mobile-money-successful" -> WithdrawStatus.Success(WithdrawType.MOBILE_MONEY)
            else -> error("Unknown State")
        }
    }

}
