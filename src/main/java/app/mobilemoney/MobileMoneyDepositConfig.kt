package app.mobilemoney

/**
 * Holds the country, phone and amount-bound settings for one mobile money deposit; nothing here
 * checks that minAmount is below maxAmount.
 */
data class MobileMoneyDepositConfig(
    val currency: String?,
    val countryIsoCode: String?,
    val minAmount: Double,
    val maxAmount: Double,
    val countryCode: Int,
    val phoneNumber: String?,
    val withCommission: Boolean,
    val mpesaRegex: Regex?
)
