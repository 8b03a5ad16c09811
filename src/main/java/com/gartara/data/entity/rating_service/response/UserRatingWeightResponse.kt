package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import java.util.Locale
import com.google.gson.annotations.SerializedName

class UserRatingWeightResponse (
    @SerializedName("data") val data: Float
) : ResponseObject<Float> {

    /**
     * Rounds to one decimal before returning, e.g. 4.76 becomes 4.8.
     */
    override fun toDomain(): Float {
        // Fixed locale so the decimal separator is always '.' and parses back
        return String.format(Locale.US, "%.1f", data).toFloat()
    }
}
