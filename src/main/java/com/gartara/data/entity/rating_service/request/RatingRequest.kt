/*
 * Gson request body that ties a ride, a user, a breakdown id, the chosen word ids and a vehicle
 * type to a rating text, each under its annotated snake_case JSON key.
 */
package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName

data class RatingRequest(
    @SerializedName("ride_id")
    val rideId : String,
    @SerializedName("user_id")
    val userId : String,
    @SerializedName("rating_text")
    val ratingText : String,
    @SerializedName("rating_breakdown_id")
    val ratingBreakdownId : String,
    @SerializedName("word_ids")
    val wordIds: List<String>,
    @SerializedName("vehicle_type")
    val vehicleType: String
)
