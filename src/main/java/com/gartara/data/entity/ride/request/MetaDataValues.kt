package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Metadata body whose has_helmet value is sent as a String, not a Boolean.
 */
data class MetaDataValues(
    @SerializedName("has_helmet")val hasHelmet: String
)
