package topup3

/**
 * A mobile money top-up: the country, the number paid from, the currency and the amount (kept as
 * the text the user entered).
 */
class PaymentParams(
    val countryISOCode: String,
    val phoneNumber: String,
    val currency: String,
    val amount: String
) {
    fun amount(): String = amount

    fun phoneNumber(): String = phoneNumber
}
