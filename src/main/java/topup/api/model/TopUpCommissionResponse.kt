package topup.api.model

import u9.c_2

/**
 * The commission is 0.0 when "commission" is absent from the response.
 */
data class TopUpCommissionResponse(

        @c_2("commission")
        val topUpCommission: Double = 0.0
)
