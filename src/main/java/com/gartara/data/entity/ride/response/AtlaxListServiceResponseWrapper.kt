/*
 * Maps the trips listed under "data" to domain Services, one per entry and in the same order.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Service
import com.google.gson.annotations.SerializedName
import java.text.ParseException

data class AtlaxListServiceResponseWrapper(
    @SerializedName("data") val services: List<AtlaxServiceResponse>
) : ResponseObject<List<Service>> {
    @Throws(ParseException::class)
    override fun toDomain(): List<Service> = services.map {
        // Each trip first goes through processAutoRematching, and its result is what gets
        // converted. An exception from any entry ends the whole call.
        val processAutoRematching = it.processAutoRematching()
        processAutoRematching.toDomain()
    }
}
