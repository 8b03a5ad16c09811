/*
 * Pairs a top-up state with a message, sorts the state into blocking or final, and converts it
 * into the legacy deposit event. The secondary constructor builds one from a transaction
 * notification, so credits are read as successful top-ups.
 */
package com.gartara.domain.entity.topup

import legacy.DepositStatusEvent
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.TransactionNotification

data class TopUpNotification(
    val status: TopUpState,
    val message: String = ""
) {
    /**
     * CREDIT maps to SUCCESS, so isFinalStatus is true. DEBIT maps to NO_OP, which is neither
     * blocked nor final, as is ENABLED.
     */
    constructor(transactionNotification: TransactionNotification) : this(
        status = when (transactionNotification.type) {
            Transaction.Type.CREDIT -> TopUpState.SUCCESS
            Transaction.Type.DEBIT -> TopUpState.NO_OP
        },
        message = transactionNotification.message
    )

    val isBlockedStatus: Boolean
        get() {
            return when (status) {
                TopUpState.PENDING, TopUpState.DISABLED, TopUpState.DEVELOPING -> true
                else -> false
            }
        }

    val isFinalStatus: Boolean
        get() {
            return when (status) {
                TopUpState.SUCCESS, TopUpState.FAILED, TopUpState.EXPIRED -> true
                else -> false
            }
        }

    fun toLegacyNotification() = DepositStatusEvent(status.toLegacyStatus(), message)
}
