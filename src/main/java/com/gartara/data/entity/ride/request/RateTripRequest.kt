package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * A trip rating as an integer plus free-text words, serialized as rating and words.
 */
class RateTripRequest(
    @SerializedName("rating")   val rating: Int,
    @SerializedName("words")    val words: String
)
