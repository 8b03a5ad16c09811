/*
 * Input for paying a merchant: amount, optional note, and the merchant's id and phone number.
 */
package app.params

data class PayMerchantParams(
  val amount: Double,
  val note: String?,
  val merchantId: String,
  val merchantPhoneNumber: String
)
