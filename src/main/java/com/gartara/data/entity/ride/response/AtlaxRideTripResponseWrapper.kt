package com.gartara.data.entity.ride.response

import app.ui.factory.SendOrderItem
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDetails.Instruction
import com.gartara.domain.entity.ride.SendDropOffStatus
import com.gartara.domain.entity.ride.Service
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class AtlaxRideTripResponseWrapper (
    @SerializedName("data")
    val response: AtlaxRideTripResponse): ResponseObject<Service> {

    /**
     * In both branches a missing pickup or drop-off address becomes an empty string. A paired trip
     * starts as HOPON and an unpaired one as REQUESTED; for example, type "paired_ride" gives a
     * Ride in HOPON.
     */
    override fun toDomain(): Service {
        // The ride branch maps neither the stop locations, the order items, the pairing id nor the
        // payment wallet.
        return if (response.isRide) {
            Service.Ride(id = response.id,
                tripId = response.id,
                state = if (response.isPair) { Service.State.HOPON } else { Service.State.REQUESTED },
                origin = Location(response.pickupLocation.latitude,response.pickupLocation.longitude,response.pickupAddress?:""),
                destination = Location(response.dropOffLocation.latitude,response.dropOffLocation.longitude,response.dropOffAddress?:""),
                requestedAt = response.requestedAt,isPair = response.isPair,
                type = RideType.fromVehicleType(response.vehicleType),
                vehicleSubtype = response.vehicleSubType,
                priceEstimatePolyline = response.customerDetails.metadata.priceEstimatePolyline,
                onBehalfPassengerData = response.onBehalfOf?.let { OnBehalfPassengerData(it.name, it.phone) }
            )
        } else {
            // Any OrderType other than PAIRED_RIDE and REGULAR_RIDE lands here. pairingId keeps
            // only integer text, so "42" gives 42 and "abc" gives null. The recipient comes from
            // customerDetails, while sender, instruction and package details are filled with empty
            // strings. priceEstimateId is read from the top-level metadata, but the polyline comes
            // from customerDetails.metadata. A null stop or item list maps to an empty list, and
            // each item's null text fields become empty strings.
            Service.Send(
                id = response.id,
                tripId = response.id,
                state = if (response.isPair) { Service.State.HOPON } else { Service.State.REQUESTED },
                pairingId = response.pairingId?.toIntOrNull(),
                walletId = response.paymentMethod?.wallet?.id ?: null,
                origin = Location(response.pickupLocation.latitude,response.pickupLocation.longitude,response.pickupAddress?:""),
                destination = Location(response.dropOffLocation.latitude,response.dropOffLocation.longitude,response.dropOffAddress?:""),
                requestedAt = response.requestedAt,
                isPair = response.isPair,
                recipient = Contact(response.customerDetails.name,response.customerDetails.phoneNumber),
                sender = Contact("",""),
                instruction = Instruction("",""),
                packageDetails = "",
                priceEstimateId = response.metadata.priceEstimateId,
                priceEstimatePolyline = response.customerDetails.metadata.priceEstimatePolyline,
                // An unknown or missing delivery status falls back to UNDELIVERED
                orderItems = response.orderItems?.map{ SendOrderItem(it.description?:"",it.recipientPhoneNumber?:"",it.senderPhoneNumber?:"",it.recipientName?:"",it.senderName?:"",it.pickupInfo?:"",it.deliveryInfo?:"",try {SendDropOffStatus.valueOf(it.deliveryStatus?.uppercase(Locale.ROOT)?:SendDropOffStatus.UNDELIVERED.name)}catch (ex:Exception){SendDropOffStatus.UNDELIVERED}, it.orderId) }?: emptyList(),
                stopLocations = response.stopLocations?.map{ Location(it.latitude,it.longitude,it.address?:"") }?: emptyList()
            )
        }
    }

}
