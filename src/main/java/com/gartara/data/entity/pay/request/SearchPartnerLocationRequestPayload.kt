package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Coordinates travel as "lat" and "lon" keys.
 */
data class SearchPartnerLocationRequestPayload(

    @c_2("lat")
    val lat: Double,

    @c_2("lon")
    val lon: Double
)
