/*
 * Describes a payment method as a type string plus optional wallet details read from JSON.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodPayload(
    @SerializedName("type") val type: String,
    @SerializedName("wallet") val wallet: PaymentMethodWalletPayload?
)
