package com.gartara.data.entity.ride.response

import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.data.entity.ride.request.OnBehalfOfRequest
import com.gartara.domain.entity.ride.OrderType
import com.google.gson.annotations.SerializedName as c_2
import java.util.Date
import java.util.Locale

/**
 * Parsed from a trip payload; stopLocations, orderItems and paymentMethod may be absent or null,
 * so readers must handle null as well as empty.
 */
data class AtlaxRideTripResponse(
    @c_2("id")
    val id: String,
    @c_2("pickup_location")
    val pickupLocation: AtlaxLocation,
    @c_2("dropoff_location")
    val dropOffLocation: AtlaxLocation,
    @c_2("pairing_id")
    val pairingId: String?=null,
    @c_2("pickup_location_address")
    val pickupAddress: String?,
    @c_2("dropoff_location_address")
    val dropOffAddress: String?,
    @c_2("vehicle_type")
    val vehicleType: String,
    @c_2("vehicle_subtype")
    val vehicleSubType: String,
    @c_2("requested_at")
    val requestedAt: Date,
    @c_2("type")
    val rideType: String,
    @c_2("customer_details")
    val customerDetails: UserDetailsPayload,
    @c_2("metadata")
    val metadata: UserDetailsMetadataPayload,
    @c_2("stop_locations")
    val stopLocations: List<AtlaxLocation>?= emptyList(),
    @c_2("order_items")
    val orderItems: List<AtlaxOrderItem>?= emptyList(),
    @c_2("payment_method")
    val paymentMethod: PaymentMethodPayload?= null,
    @c_2("on_behalf_of")
    val onBehalfOf: OnBehalfOfRequest?,
) {
    /**
     * OrderType.valueOf throws IllegalArgumentException when the upper-cased type has no matching
     * constant, so an unknown type fails here.
     */
    val isPair:Boolean
        get() = OrderType.valueOf(rideType.uppercase(Locale.ROOT)).let {
            it == OrderType.PAIRED_RIDE || it == OrderType.PAIRED_SEND
        }

    /**
     * Paired and regular rides count as rides; every other type, including paired sends, is
     * treated as a send by the wrapper.
     */
    val isRide:Boolean
        get() = OrderType.valueOf(rideType.uppercase(Locale.ROOT)).let {
            it == OrderType.PAIRED_RIDE || it == OrderType.REGULAR_RIDE
        }
}
