/*
 * Holds one bill payment's details in flat form: amounts, references and optional biller notes,
 * plus helpers that test which optional values are present.
 */
package app.billpayments.data

import java.util.Date

data class BillDetails(
  val id: String?,
  val netAmount: Double,
  val balance: Double,
  val fees: Double?,
  val sbCharge: Double?,
  val currencyCode: String?,
  val customerId: String?,
  val insertedAt: Date?,
  var rechargePIN: String?,
  val requestId: String?,
  var displayName: String?,
  val status: String?,
  val userId: Int,
  val userPaymentSourceId: String?,
  val userTransactionId: String?,
  val phoneNumber: String?,
  val merchantName: String?,
  val serviceName: String?,
  val username: String?,
  val transactionReference: String?,
  val recipientNumber: String?,
  val flexiPayRef: String?,
  val legacyTransactionId: String?,
  // Shown by the bill check screen when the biller sends them.
  val notice: String? = null,
  val description: String? = null,
  val customerName: String? = null,
  val units: String? = null,
  val dueDate: Date? = null,
)

{
  /**
   * True when either fee value was sent, even if it is zero, so a 0.0 fee still counts.
   */
  fun hasFeesOrCharge() = fees != null || sbCharge != null

  /**
   * An empty reference counts the same as a missing one.
   */
  fun hasFlexiPayRef() = !flexiPayRef.isNullOrEmpty()

  /**
   * This is a property, not a function, and empty notice text counts as no notice.
   */
  val hasNotice get() = !notice.isNullOrEmpty()

}
