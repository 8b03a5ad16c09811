package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.PlacePrediction
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "address" fills description, so the domain field and wire name differ.
 */
class PlacePredictionResponse(
    @field:SerializedName("place_id") val placeId: String,
    @field:SerializedName("main_text") val mainText: String,
    @field:SerializedName("secondary_text") val secondaryText: String,
    @field:SerializedName("address") val description: String
) : ResponseObject<PlacePrediction> {

    override fun toDomain(): PlacePrediction {
        return PlacePrediction(placeId, mainText, secondaryText, description)
    }

}
