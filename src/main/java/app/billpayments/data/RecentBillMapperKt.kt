/*
 * Copies a recent bill response into the domain RecentBill, dropping balance, reason, status and
 * transactionType.
 */
package app.billpayments.data

import customer.RecentBill

fun RecentBillResponse.toRecentBill(): RecentBill {
    return RecentBill(
        id = id,
        amount = amount,
        createdAt = createdAt,
        currency = currency,
        customerId = customerId,
        displayName = displayName,
        source = source
    )
}
