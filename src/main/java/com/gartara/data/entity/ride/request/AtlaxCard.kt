/*
 * Card details that Gson writes under the keys brand, last4, token, country and institution.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * The institution is "dpo" unless the caller passes another value.
 */
data class AtlaxCard(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("last4")
    val last4: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("institution")
    val institution: String = "dpo"
)
