/*
 * Country and city parsed by Gson and read by WhereIAmResponseWrapper.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class WhereIAmResponse(
    @SerializedName("country") val country: String,
    @SerializedName("city") val city: String
)
