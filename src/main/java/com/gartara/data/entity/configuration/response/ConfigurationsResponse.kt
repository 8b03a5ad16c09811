package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.google.gson.annotations.SerializedName

/**
 * Default for the extra send drop-off stop count when add_stops_send_drop_off_limits is absent.
 */
private const val SEND_ADDITIONAL_DROP_OFF_LIMIT = 5

data class ConfigurationsResponse(
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("city")
    val city: String,
    @SerializedName("country_iso_code")
    val countryIsoCode: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("max_credit_purchase_amount")
    val maxCreditPurchaseAmount: Double,
    @SerializedName("min_credit_purchase_amount")
    val minCreditPurchaseAmount: Double,
    @SerializedName("min_order_wallet_balance_car")
    val minOrderWalletBalanceCar: Double = 0.0,
    @SerializedName("min_order_wallet_balance_bike")
    val minOrderWalletBalanceBike: Double = 0.0,
    @SerializedName("support_email")
    val supportEmail: String,
    @SerializedName("support_hotline_number")
    val supportHotlineNumber: String,
    @SerializedName("safaricom_regex")
    val safaricomRegex: String?,
    @SerializedName("mtn_regex")
    val mtnRegex: String?,
    @SerializedName("mom_waiting_time_secs")
    val momWaitingTimeSecs: Int?,
    @SerializedName("max_stops")
    val maxStops: Int?,
    @SerializedName("add_stops_send_drop_off_limits")
    val maxAdditionalSendStops: Int?,
    @SerializedName("dpo_min_deposit")
    val minDpoLimit: Int?,
    @SerializedName("is_dpo_enabled")
    val isDpoEnabled: Boolean?,
    @SerializedName("airtel_regex")
    val airtelRegex: String?,
    @SerializedName("nxtpe_mandate_amount")
    val airtelPaymentUpperLimit: Int?,
    @SerializedName("max_concurrent_trips_count")
    val maxConcurrentTripsCount: Int?,
    @SerializedName("airtel_buy_data_disabled_providers")
    val airtelBuyDataDisabledProviders: Boolean?,
    @SerializedName("mtn_buy_data_disabled_providers")
    val mtnBuyDataDisabledProviders: Boolean?,
    @SerializedName("airtel_airtime_disabled_providers")
    val airtelAirtimeDisabledProviders: Boolean?,
    @SerializedName("mtn_airtime_disabled_providers")
    val mtnAirtimeDisabledProviders: Boolean?,
    @SerializedName("airtel_withdraw_disabled_providers")
    val airtelWithdrawDisabledProviders: Boolean?,
    @SerializedName("mtn_withdraw_disabled_providers")
    val mtnWithdrawDisabledProviders: Boolean?,
    @SerializedName("airtel_mmd_disabled_providers")
    val airtelMMDDisabledProviders: Boolean?,
    @SerializedName("mtn_mmd_disabled_providers")
    val mtnMMDDisabledProviders: Boolean?

) {

    // Waiting time in seconds (300 when missing), converted to milliseconds
    private fun getMpesaTimeoutInMillSec() = ((momWaitingTimeSecs
        ?: 300) * 1000)


    // Copies city and country identity, ISO code and currency, and leaves out every limit and
    // flag.
    fun toCountryCity() = CountryCity(
        cityId = cityId,
        cityName = city,
        countryId = countryId,
        countryIsoCode = countryIsoCode,
        currency = currency
    )


    // Defaults for missing values are maxStops 5, extra send stops 5, minCardBalance 500.0,
    // airtelPaymentUpperLimit 50000.0 and maxConcurrentTripsCount 1. Regexes default to empty, and
    // dpoCardEnabled and every disabled flag default to false. minCardBalance comes from
    // dpo_min_deposit, the withdraw flags feed the WalletMobileMoney fields, and
    // supportHotlineNumber becomes helpPhoneNumber. A momWaitingTimeSecs of 45 gives a timeout of
    // 45000 ms.
    fun toDomain() = Configuration(
        maxCreditPurchaseAmount = maxCreditPurchaseAmount,
        minCreditPurchaseAmount = minCreditPurchaseAmount,
        minOrderWalletBalanceCar = minOrderWalletBalanceCar,
        minOrderWalletBalanceBike = minOrderWalletBalanceBike,
        supportEmail = supportEmail,
        helpPhoneNumber = supportHotlineNumber,
        safaricomRegex = safaricomRegex ?: "",
        mtnRegex = mtnRegex ?: "",
        momWaitingTimeoutMillSec = getMpesaTimeoutInMillSec(),
        maxStops = maxStops?.toInt() ?: 5,
        maxAdditionalSendStops = maxAdditionalSendStops ?: SEND_ADDITIONAL_DROP_OFF_LIMIT,
        minCardBalance = minDpoLimit?.toDouble() ?: 500.0,
        airtelRegex = airtelRegex ?: "",
        dpoCardEnabled = isDpoEnabled ?: false,
        airtelPaymentUpperLimit = airtelPaymentUpperLimit?.toDouble() ?: 50000.0,
        maxConcurrentTripsCount = maxConcurrentTripsCount ?: 1,
        mtnBuyDataDisabled = mtnBuyDataDisabledProviders ?: false,
        airtelBuyDataDisabled = airtelBuyDataDisabledProviders ?: false,
        mtnAirtimeDisabled = mtnAirtimeDisabledProviders ?: false,
        airtelAirtimeDisabled = airtelAirtimeDisabledProviders ?: false,
        mtnWalletMobileMoneyDisabled = mtnWithdrawDisabledProviders ?: false,
        airtelWalletMobileMoneyDisabled = airtelWithdrawDisabledProviders ?: false,
        mtnMMDDisabled = mtnMMDDisabledProviders ?: false,
        airtelMMDDisabled = airtelMMDDisabledProviders ?: false

    )
}
