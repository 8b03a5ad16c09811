package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Raw mandate status string, mapped to the domain enum by the wrapper.
 */
data class AirtelMandateStatusResponse(
    @c_2("status")
    val status: String
)
