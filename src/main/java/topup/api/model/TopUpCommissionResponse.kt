package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The commission is 0.0 when "commission" is absent from the response.
 */
data class TopUpCommissionResponse(

        @c_2("commission")
        val topUpCommission: Double = 0.0
)
