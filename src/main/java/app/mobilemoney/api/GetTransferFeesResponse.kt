/*
 * Models the Gson-read transfer fee response; a missing "fee" field reads as 0.0.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class GetTransferFeesResponse(
    @SerializedName("fee")
    val fee: Double = 0.0
)
