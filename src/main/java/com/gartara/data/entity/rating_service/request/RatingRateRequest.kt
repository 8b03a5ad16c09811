/*
 * Request body with one Gson-serialized flag, true unless the caller overrides it.
 */
package com.gartara.data.entity.rating_service.request

import com.google.gson.annotations.SerializedName

data class RatingRateRequest(
    @SerializedName("is_default_number_of_ratings")
    val defaultNumberOfRating: Boolean = true
)
