package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.topup.response.TopUpNotificationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.OngoingRide
import com.gartara.domain.entity.ride.Service

class SplashInitRealTimeStatusResponse(
    @SerializedName("ongoing_orders")
    val serviceListResponse: List<ServiceResponse>,
    @SerializedName("driver_locations")
    val gartaRaLocationListResponse: List<GartaRaLocationResponse>,
    @SerializedName("top_up_transaction")
    val topUpTransaction: TopUpNotificationResponse?,
    @SerializedName("top_up_unused")
    val topUpNotification: TopUpNotificationResponse?
) : ResponseObject<RealTimeStatus> {

    /**
     * When locations exist there is one ride per location, so services without a location are left
     * out, and two locations of the same type share the first matching service. With no services
     * the result is empty even if locations arrive.
     */
    private val onGoingRideList: List<OngoingRide>
        get() {

            if (serviceListResponse.isEmpty()) {
                return emptyList()
            }

            val servicesList = serviceListResponse.map { it.toDomain() }
            val onGoingRides = mutableListOf<OngoingRide>()

            if (gartaRaLocationListResponse.isEmpty()) {
                servicesList.forEach {
                    onGoingRides.add(OngoingRide(it, null))
                }

            } else {
                val locationsList = gartaRaLocationListResponse.map { it.toDomain() }

                locationsList.forEach { location ->
                    val service = getService(servicesList, location.service)
                    onGoingRides.add(OngoingRide(service, location))
                }

            }

            return onGoingRides

        }


    private val realTopUpNotification: TopUpNotificationResponse?
        get() {
            // If both are present, the top_up_unused entry wins. Otherwise the result is whichever
            // one is non-null, or null when both are missing.
            return if (topUpTransaction != null && topUpNotification != null) {
                topUpNotification
            } else {
                topUpTransaction ?: topUpNotification
            }

        }

    private fun getService(
        serviceList: List<Service>,
        knownServiceTypes: KnownServiceTypes
    ): Service {

        return serviceList.first {
            it.toKnownServiceType() == knownServiceTypes
        }

    }

    override fun toDomain(): RealTimeStatus {
        return RealTimeStatus(
            onGoingRideList,
            realTopUpNotification?.toDomain()
        )
    }

}
