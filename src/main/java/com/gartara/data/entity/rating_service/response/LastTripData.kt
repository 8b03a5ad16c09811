package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Last trip as sent by the rating service, with whether it was already rated.
 */
class LastTripData constructor(
    @c_2("trip_id") val tripId: String,

    @c_2("is_rated") val isRated: Boolean
)
