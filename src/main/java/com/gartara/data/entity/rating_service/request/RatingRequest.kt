package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a rating; keys are the snake_case names in the annotations.
 */
data class RatingRequest(
    @c_2("ride_id")
    val rideId : String,
    @c_2("user_id")
    val userId : String,
    @c_2("rating_text")
    val ratingText : String,
    @c_2("rating_breakdown_id")
    val ratingBreakdownId : String,
    @c_2("word_ids")
    val wordIds: List<String>,
    @c_2("vehicle_type")
    val vehicleType: String
)
