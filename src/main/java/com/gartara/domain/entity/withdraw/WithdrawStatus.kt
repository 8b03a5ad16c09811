/*
 * Parcelable outcome of a withdrawal. Each subclass fixes its status string from the companion
 * constants and carries the WithdrawType, and Failed adds a reason.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcelable
import kotlin.jvm.Transient
import kotlinx.parcelize.Parcelize

sealed class WithdrawStatus(
    val status: String,
    open val type: WithdrawType,
    @Transient open val reason: String? = null
) : Parcelable {
    companion object {
        const val SUCCESS_STATE = "successful"
        const val FAILED_STATE = "failed"
        const val MOBILE_MONEY_SUCCESS_STATE = "mobile-money-successful"
        const val MOBILE_MONEY_FAILED_STATE = "mobile-money-failed"
    }

    @Parcelize
    data class Success(override val type: WithdrawType) : WithdrawStatus(
        status = WithdrawStatus.SUCCESS_STATE,
        type = type
    )

    @Parcelize
    data class Failed(override val type: WithdrawType, override val reason: String) : WithdrawStatus(
        status = WithdrawStatus.FAILED_STATE,
        type = type,
        reason = reason
    )
}
