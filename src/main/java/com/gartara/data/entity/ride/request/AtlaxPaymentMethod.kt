/*
 * Holds the payment choice sent with a trip request, under snake_case JSON keys.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Type and schedule are required; wallet, card and mobileMoney are nullable but have no defaults,
 * so callers pass each explicitly.
 */
data class AtlaxPaymentMethod(
    @SerializedName("wallet") val wallet: AtlaxWallet?,
    @SerializedName("card") val card: AtlaxCard?,
    @SerializedName("type") val type: String,
    @SerializedName("schedule") val schedule: String,
    @SerializedName("mobile_money") val mobileMoney: MobileMoneyRequest?
)
