/*
 * Wraps a trip payload, accepted under the "trip", "data" or "action" key, and converts it to a
 * domain Service after auto-rematch processing.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service
import java.text.ParseException

data class AtlaxServiceResponseWrapper(
    @SerializedName(value = "trip", alternate = ["data", "action"])
    val service: AtlaxServiceResponse
) : ResponseObject<Service> {
    @Throws(ParseException::class)
    override fun toDomain(): Service {
        // Rematch processing runs on the raw response before domain conversion, and any declared
        // ParseException reaches the caller.
        return service.processAutoRematching().toDomain()
    }
}
