/*
 * Holds app settings (purchase limits, support contacts, per-carrier phone regexes,
 * feature-disable flags) and tests phone numbers against those regexes. Each check compiles its
 * regex on every call and uses String.matches, so the pattern must cover the whole number.
 */
package com.gartara.domain.entity.configuration

data class Configuration(
    val maxCreditPurchaseAmount: Double,
    val minCreditPurchaseAmount: Double,
    val minOrderWalletBalanceCar: Double = 0.0,
    val minOrderWalletBalanceBike: Double = 0.0,
    val supportEmail: String,
    val helpPhoneNumber: String,
    val safaricomRegex: String,
    val mtnRegex: String,
    val momWaitingTimeoutMillSec: Int,
    val maxStops: Int,
    val maxAdditionalSendStops: Int,
    val minCardBalance: Double?,
    val airtelRegex: String,
    val airtelPaymentUpperLimit: Double,
    val dpoCardEnabled: Boolean? = DEFAULT_DPO_CARD_ENABLED_STATUS,
    val maxConcurrentTripsCount: Int = DEFAULT_MAX_CONCURRENT_TRIPS_COUNT,
    val airtelBuyDataDisabled: Boolean,
    val mtnBuyDataDisabled: Boolean,
    val airtelAirtimeDisabled: Boolean,
    val mtnAirtimeDisabled: Boolean,
    val airtelMMDDisabled: Boolean,
    val mtnMMDDisabled: Boolean,
    val airtelWalletMobileMoneyDisabled: Boolean,
    val mtnWalletMobileMoneyDisabled: Boolean
) {

    /**
     * A blank regex returns false rather than being compiled and matched.
     */
    fun checkForAirtel(phoneNumber: String): Boolean {
        if (airtelRegex.isBlank()) {
            return false
        }

        return phoneNumber.matches(airtelRegex.toRegex())
    }

    /**
     * True only when the number fully matches safaricomRegex and the country is KENYA. Unlike
     * checkForAirtel, there is no blank-regex guard.
     */
    fun checkForMpesa(phoneNumber: String, countryIso2AlphaCode: CountryIso2AlphaCode): Boolean {
        return phoneNumber.matches(safaricomRegex.toRegex()) && countryIso2AlphaCode == CountryIso2AlphaCode.KENYA
    }

    /**
     * Same rule as checkForMpesa, but with mtnRegex and UGANDA.
     */
    fun checkForMtn(phoneNumber: String, countryIso2AlphaCode: CountryIso2AlphaCode): Boolean {
        return phoneNumber.matches(mtnRegex.toRegex()) && countryIso2AlphaCode == CountryIso2AlphaCode.UGANDA
    }
}
