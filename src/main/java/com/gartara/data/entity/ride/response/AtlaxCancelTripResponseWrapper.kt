package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.Service
import com.google.gson.annotations.SerializedName
import java.util.Date

class AtlaxCancelTripResponseWrapper(
    @SerializedName("data") val response: AtlaxCancelTripResponse
) {
    // Builds a placeholder cancelled service that only carries the trip id.
    fun toDomain(serviceTypes: KnownServiceTypes, rideType: RideType): Service =
        when (serviceTypes) {
            // The id fills both of the first two constructor arguments and the state is fixed to
            // PASSENGERCANCELLED. Both locations are (0.0, 0.0, ""), the Date is the time of
            // mapping rather than a server time, and rideType is passed through unchanged.
            KnownServiceTypes.RIDE -> {
                Service.Ride(
                    response.id,
                    response.id,
                    Service.State.PASSENGERCANCELLED,
                    null,
                    null,
                    null,
                    null,
                    Location(0.0, 0.0, ""),
                    Location(0.0, 0.0, ""),
                    Date(),
                    null,
                    null,
                    null,
                    false,
                    rideType,
                    null,
                    null,
                    messages = listOf(),
                    rematching = null
                )
            }

            // Send takes no rideType. Both contacts and the instruction are built from empty
            // strings, the numeric field is 0 and the two trailing lists are empty.
            KnownServiceTypes.SEND -> {
                Service.Send(
                    response.id,
                    response.id,
                    Service.State.PASSENGERCANCELLED,
                    null,
                    null,
                    null,
                    Location(0.0, 0.0, ""),
                    Location(0.0, 0.0, ""),
                    Date(),
                    null,
                    null,
                    null,
                    Contact("", ""),
                    Contact("", ""),
                    SendDetails.Instruction("", ""),
                    "",
                    false,
                    null,
                    0,
                    null,
                    listOf(),
                    listOf()
                )
            }
            // error() throws IllegalStateException, so passing FOOD fails at runtime instead of
            // returning a Service.
            KnownServiceTypes.FOOD -> error("Not supported yet.")
        }
}
