/*
 * Input for the fee lookup: an integer amount and a payment type.
 */
package app.params

data class GetPayFeesParams(
  val amount: Int,
  val paymentType: String
)
