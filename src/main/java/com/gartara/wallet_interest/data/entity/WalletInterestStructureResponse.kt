/*
 * Holds the interest settings from a response: whether interest is enabled, its rate and minimum
 * threshold.
 */
package com.gartara.wallet_interest.data.entity

import com.google.gson.annotations.SerializedName

data class WalletInterestStructureResponse(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "interest_rate")
    val rate: Double,
    @SerializedName("min_threshold")
    val minimumThreshold: Double
)
