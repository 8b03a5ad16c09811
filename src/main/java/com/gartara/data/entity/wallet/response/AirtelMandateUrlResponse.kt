/*
 * Holds the URL that Gson reads from the response's "check_url" key.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

data class AirtelMandateUrlResponse(
    @SerializedName("check_url")
    val checkUrl: String
)
