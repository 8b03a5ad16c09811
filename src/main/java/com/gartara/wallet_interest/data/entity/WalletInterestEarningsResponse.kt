/*
 * Holds the earnings part of a response: interest earned and current balance.
 */
package com.gartara.wallet_interest.data.entity

import com.google.gson.annotations.SerializedName

data class WalletInterestEarningsResponse(
    @SerializedName("interest")
    val earnings: Double,
    @SerializedName("balance")
    val balance: Double,
)
