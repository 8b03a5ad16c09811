/*
 * Single-field response that carries a mandate status string read from "status".
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

data class AirtelMandateStatusResponse(
    @SerializedName("status")
    val status: String
)
