/*
 * Maps a driver location payload to a domain GartaRaLocation, tagged with the service type the
 * caller passes in.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.GartaRaLocation
import java.util.Date

class DriverLocationResponse(
        @SerializedName("location")
        val location: LocationResponse,
        @SerializedName("eta")
        val eta: EtaResponse?,
        @SerializedName("trip_id")
        val tripId: String?
) {

    fun toDomain(forServiceType: KnownServiceTypes): GartaRaLocation {
        // The id is fixed at -1 and the date is taken at conversion time. A missing trip id
        // becomes an empty string, and a missing ETA stays null.
        return GartaRaLocation(
                id = -1,
                location = location.toDomain(),
                date = Date(),
                eta = eta?.toDomain(),
                service = forServiceType,
                tripId = tripId ?: ""
        )
    }
}
