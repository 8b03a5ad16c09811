/*
 * Holds a fare estimate range and a closed estimate from JSON. It converts them to a
 * PaymentEstimate only when the payment type names a known WalletType.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.ride.PaymentEstimate
import com.gartara.domain.entity.wallet.WalletType
import java.util.Locale

class PaymentEstimateResponse(
    @SerializedName("original_low") val originalMinEstimate: Double?,
    @SerializedName("low") val minEstimate: Double?,
    @SerializedName("high") val maxEstimate: Double?,
    @SerializedName("original_high") val originalMaxEstimate: Double?,
    @SerializedName("original_estimate") val originalClosedEstimate: Double?,
    @SerializedName("estimate") val closedEstimate: Double?,
    @SerializedName("payment_type") val walletType: String?,
    @SerializedName("discount_percent") val discountPercent: Double?
) {

    fun toDomain(): PaymentEstimate? {
        var type: WalletType? = null
        try {
            // A null payment type throws on !!, and an unknown name throws in valueOf. Both
            // exceptions are swallowed, which leaves type null.
            type = WalletType.valueOf(walletType!!.toUpperCase(Locale.ROOT))
        } catch (e: Exception) {
        }

        // Without a recognised wallet type the whole estimate is dropped and null is returned. A
        // discount of 0.0 is passed on as null, while a value such as 15.0 passes through
        // unchanged.
        if (type != null) {
            return PaymentEstimate(
                originalMinEstimate,
                minEstimate,
                maxEstimate,
                originalMaxEstimate,
                originalClosedEstimate,
                closedEstimate,
                type, if (discountPercent != 0.0) discountPercent else null
            )
        }
        return null
    }
}
