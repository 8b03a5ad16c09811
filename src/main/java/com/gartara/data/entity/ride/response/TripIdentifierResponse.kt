/*
 * Carries only a trip's id string, read from the JSON key "id".
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class TripIdentifierResponse (
    @SerializedName("id")
    val id: String
)
