/*
 * Payload for a location update, carrying city and country under JSON keys of the same names.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateUserLocationPayload(
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?
)
