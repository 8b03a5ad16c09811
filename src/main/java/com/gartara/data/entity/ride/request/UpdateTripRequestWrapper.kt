/*
 * Wraps an UpdateTripRequest under the update key for the body.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class UpdateTripRequestWrapper(
    @SerializedName("update") val update: UpdateTripRequest
)
