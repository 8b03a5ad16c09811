/*
 * Pairs a transaction type with a message; TopUpNotification converts it.
 */
package com.gartara.domain.entity.transaction

data class TransactionNotification(
    val type: Transaction.Type,
    val message: String
)
