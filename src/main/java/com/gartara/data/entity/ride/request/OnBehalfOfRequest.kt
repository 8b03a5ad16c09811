package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * A required name and phone pair, serialized under identical JSON keys.
 */
data class OnBehalfOfRequest(
    @SerializedName("name")     val name: String,
    @SerializedName("phone")    val phone: String
)
