/*
 * Picks the one detail block named by service_type and converts only that block into a Service;
 * the other two blocks are ignored.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import java.util.Locale

class ServiceResponse(
    @SerializedName("service_type")
    val serviceType: String,
    @SerializedName("ride_details")
    val rideDetails: RideDetailsResponse,
    @SerializedName("send_details")
    val sendDetails: SendDetailsResponse,
    @SerializedName("food_delivery_details")
    val foodDetails: FoodDetailsResponse
) : ResponseObject<Service> {

    override fun toDomain(): Service {
        return when(KnownServiceTypes.valueOf(serviceType.uppercase(Locale.ROOT))){
            KnownServiceTypes.RIDE -> rideDetails.toDomain()
            KnownServiceTypes.SEND -> sendDetails.toDomain()
            KnownServiceTypes.FOOD -> foodDetails.toDomain()
        }
    }

}
