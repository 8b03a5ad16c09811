/*
 * Gson model for the minimum and maximum amounts, both Doubles.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class AmountLimits(
    @SerializedName("minimum")
    val min: Double,
    @SerializedName("maximum")
    val max: Double
)
