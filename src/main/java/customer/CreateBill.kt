/*
 * Holds the nullable transaction id returned for a created bill.
 */
package customer

data class CreateBill(
    val transactionId: String?
)
