package app.deposit.usecases

/**
 * One mobile money top-up as the summary screen sends it, in the order SendTopUpViewModel passes
 * them on: the total amount (the entered text), the number the money is pulled from, the
 * country's ISO code and the currency.
 */
data class SendTopUpParams(
    val amount: String,
    val phoneNumber: String,
    val countryCode: String,
    val currency: String
)
