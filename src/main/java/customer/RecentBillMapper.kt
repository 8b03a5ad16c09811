/*
 * Copies each of the seven RecentBill fields one-to-one into the UI-layer RecentBillUI, with no
 * conversion or defaults.
 */
package customer

fun RecentBill.toRecentBillModel() = app.payments.ui.RecentBillUI(
    id = this.id,
    amount = this.amount,
    createdAt = this.createdAt,
    currency = this.currency,
    customerId = this.customerId,
    displayName = this.displayName,
    source = this.source
)
