/*
 * Gson model of an ETA with distance, duration and polyline, copied field by field into the domain
 * Eta with no unit conversion or checks.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Eta

class EtaResponse(
        @SerializedName("distance")
        val distance: Int,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("polyline")
        val polyline: String
) : ResponseObject<Eta> {
    override fun toDomain(): Eta {
        return Eta(
                distance = distance,
                duration = duration,
                polyline = polyline
        )
    }
}
