/*
 * Converts a domain transaction status to the UI status of the same name.
 */
package app.transaction.ui

import com.gartara.domain.entity.transaction.Transaction

/**
 * Maps a domain [Transaction.Status] to the presentation-layer [TransactionStatus].
 */
fun Transaction.Status.toUiStatus(): TransactionStatus = when (this) {
    // With no else branch, a new domain status fails compilation until it is mapped here.
    Transaction.Status.SUCCESS -> TransactionStatus.SUCCESS
    Transaction.Status.PENDING -> TransactionStatus.PENDING
    Transaction.Status.FAILED -> TransactionStatus.FAILED
    Transaction.Status.UNKNOWN -> TransactionStatus.UNKNOWN
}
