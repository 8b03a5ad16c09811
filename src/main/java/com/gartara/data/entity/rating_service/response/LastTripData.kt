/*
 * Gson model holding a trip id and whether that trip was rated.
 */
package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName

class LastTripData constructor(
    @SerializedName("trip_id") val tripId: String,

    @SerializedName("is_rated") val isRated: Boolean
)
