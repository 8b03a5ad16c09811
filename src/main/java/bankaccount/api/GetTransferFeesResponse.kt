/*
 * Carries the fee returned for a transfer, as a Double.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class GetTransferFeesResponse(
    @SerializedName("fee")
    var fee: Double
)
