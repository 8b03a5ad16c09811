/*
 * Gson body holding a position, sent under the "lat" and "lon" keys.
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class SearchPartnerLocationRequestPayload(

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lon")
    val lon: Double
)
