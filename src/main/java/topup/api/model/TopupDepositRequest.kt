/*
 * Body that wraps a SendTopUpRequest under the "topup_deposit" key.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class TopupDepositRequest(
        @SerializedName("topup_deposit")
        val topupDeposit: SendTopUpRequest?,
)
