package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.response.GartaRaLocationResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.topup.response.TopUpNotificationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.OngoingRide
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.Service

class RealTimeStatusResponse(
    @SerializedName("ongoing_orders") val serviceListResponse: List<ServiceResponse>,
    @SerializedName("driver_locations") val gartaRaLocationListResponse: List<GartaRaLocationResponse>,
    @SerializedName("top_up_transaction") val topUpTransaction: TopUpNotificationResponse?,
    @SerializedName("top_up_notification") val topUpNotification: TopUpNotificationResponse?
) : ResponseObject<RealTimeStatus> {
    private val onGoingRideList: List<OngoingRide>
        get() {
            // With no orders the result is empty, even when driver locations arrived.
            if (serviceListResponse.isEmpty()) {
                return emptyList()
            }

            val serviceList = serviceListResponse.map(ServiceResponse::toDomain)
            val onGoingRideList = mutableListOf<OngoingRide>()
            // Without locations, each service becomes a ride with a null location.
            if (gartaRaLocationListResponse.isEmpty()) {
                serviceList.forEach {
                    onGoingRideList.add(OngoingRide(it, null))
                }
            } else {
                val gartaRaLocationList: List<GartaRaLocation> =
                    gartaRaLocationListResponse.map(GartaRaLocationResponse::toDomain)
                // Here locations drive the list, with one ride per location. A service with no
                // matching location is dropped, and two locations of the same service type both
                // get that service.
                gartaRaLocationList.forEach {
                    val service: Service = getService(serviceList, it.service)
                    onGoingRideList.add(OngoingRide(service, it))
                }
            }
            return onGoingRideList

        }

    private fun getService(serviceList: List<Service>, knownServiceTypes: KnownServiceTypes): Service {
        // first throws NoSuchElementException when no service has the location's type. With
        // several matches, the earliest in the list wins.
        return serviceList.first { it.toKnownServiceType() == knownServiceTypes }
    }

    override fun toDomain(): RealTimeStatus {
        val realTopUpNotification = getRealTopUpNotification()
        return RealTimeStatus(
            onGoingRideList,
            realTopUpNotification?.toDomain()
        )
    }

    private fun getRealTopUpNotification(): TopUpNotificationResponse? {
        // The result is topUpNotification when it is set, otherwise topUpTransaction. Both set
        // gives the notification, only the transaction gives the transaction, and neither gives
        // null.
        return topUpTransaction?.run {
            topUpNotification ?: topUpTransaction
        } ?: topUpNotification
    }
}
