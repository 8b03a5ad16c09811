/*
 * Describes one recent bill: a required id and amount, with the timestamp, currency, customer,
 * name and source all nullable.
 */
package customer

import java.util.Date

data class RecentBill(
    val id: Int,
    val amount: Int,
    val createdAt: Date?,
    val currency: String?,
    val customerId: String?,
    val displayName: String?,
    val source: String?,
)
