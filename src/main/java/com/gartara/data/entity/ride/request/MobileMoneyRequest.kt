package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Mobile money payment details: a subscriber msisdn and an institution, both required non-null
 * strings.
 */
data class MobileMoneyRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("institution") val institution: String
)
