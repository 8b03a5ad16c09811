/*
 * Body that asks for the fee on an amount, with the reason defaulting to to_bank.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class GetTransferFeesRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("reason")
    val reason: String? = "to_bank"
)
