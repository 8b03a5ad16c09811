package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries the check URL returned when a mandate is requested.
 */
data class AirtelMandateUrlResponse(
    @c_2("check_url")
    val checkUrl: String
)
