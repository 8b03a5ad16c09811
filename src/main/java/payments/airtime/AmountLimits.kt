/*
 * Minimum and maximum amount read by Gson; a missing key leaves 0.0.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class AmountLimits(
    @SerializedName("minimum")
    val min: Double,

    @SerializedName("maximum")
    val max: Double
)
