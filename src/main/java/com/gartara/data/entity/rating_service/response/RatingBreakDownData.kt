/*
 * Gson model for one rating breakdown entry with its nested word list, which
 * RatingBreakDownResponse maps field by field to the domain type.
 */
package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName

class RatingBreakDownData (
    @SerializedName("id_pk") val idPk: Int,

    @SerializedName("rating_index") val ratingIndex: Int,

    @SerializedName("rating_break_down_id") val id: String,

    @SerializedName("ride_type") val rideType: String,

    @SerializedName("vehicle_type") val vehicleType: String,

    @SerializedName("comment") val comment: String,

    @SerializedName("wordsEntities") val words: List<WordEntity>
)
