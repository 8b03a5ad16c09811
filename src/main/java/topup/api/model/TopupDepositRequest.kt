package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the top-up request under the "topup_deposit" key.
 */
data class TopupDepositRequest(
        @c_2("topup_deposit")
        val topupDeposit: SendTopUpRequest?,
)
