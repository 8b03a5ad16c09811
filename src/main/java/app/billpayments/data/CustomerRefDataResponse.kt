/*
 * Gson envelope whose data key is parsed into CustomerRefResponse.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class CustomerRefDataResponse(
    @SerializedName("data")
    val customerRefResponse: CustomerRefResponse?
)
