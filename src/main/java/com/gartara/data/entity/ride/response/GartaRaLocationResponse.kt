package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.GartaRaLocation
import java.util.Date
import java.util.Locale

class GartaRaLocationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("location") val location: LocationResponse,
    @SerializedName("date_time") val date: Date,
    @SerializedName("eta") val eta: EtaResponse?,
    @SerializedName("service_type") val service: String,
    @SerializedName("trip_id") val tripId: String?
) : ResponseObject<GartaRaLocation> {
    /**
     * Maps one reported location of a GartaRa, with an optional ETA.
     */
    override fun toDomain() =
        GartaRaLocation(
            id,
            location.toDomain(),
            date,
            eta?.toDomain(),
            KnownServiceTypes.valueOf(service.toUpperCase(Locale.ROOT)),
            tripId ?: ""
        )
}
