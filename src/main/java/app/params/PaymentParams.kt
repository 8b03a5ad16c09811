package app.params

/**
 * A payment to a merchant, with its note and both merchant identifiers.
 */
data class PaymentParams(
    val amount: Double,
    val note: String,
    val merchantId: String,
    val merchantPhoneNumber: String
)
