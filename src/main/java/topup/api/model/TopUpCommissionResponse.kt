/*
 * Commission read from the "commission" key, 0.0 when the key is absent.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class TopUpCommissionResponse(

        @SerializedName("commission")
        val topUpCommission: Double = 0.0
)
