package com.gartara.data.entity.rating_service.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Note the JSON keys differ from field names: id comes from rating_break_down_id, words from
 * wordsEntities.
 */
class RatingBreakDownData (
    @c_2("id_pk") val idPk: Int,

    @c_2("rating_index") val ratingIndex: Int,

    @c_2("rating_break_down_id") val id: String,

    @c_2("ride_type") val rideType: String,

    @c_2("vehicle_type") val vehicleType: String,

    @c_2("comment") val comment: String,

    @c_2("wordsEntities") val words: List<WordEntity>
)
