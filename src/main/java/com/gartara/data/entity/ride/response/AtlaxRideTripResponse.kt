package com.gartara.data.entity.ride.response

import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.data.entity.ride.request.OnBehalfOfRequest
import com.gartara.domain.entity.ride.OrderType
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class AtlaxRideTripResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("pickup_location")
    val pickupLocation: AtlaxLocation,
    @SerializedName("dropoff_location")
    val dropOffLocation: AtlaxLocation,
    @SerializedName("pairing_id")
    val pairingId: String?=null,
    @SerializedName("pickup_location_address")
    val pickupAddress: String?,
    @SerializedName("dropoff_location_address")
    val dropOffAddress: String?,
    @SerializedName("vehicle_type")
    val vehicleType: String,
    @SerializedName("vehicle_subtype")
    val vehicleSubType: String,
    @SerializedName("requested_at")
    val requestedAt: Date,
    @SerializedName("type")
    val rideType: String,
    @SerializedName("customer_details")
    val customerDetails: UserDetailsPayload,
    @SerializedName("metadata")
    val metadata: UserDetailsMetadataPayload,
    @SerializedName("stop_locations")
    val stopLocations: List<AtlaxLocation>?= emptyList(),
    @SerializedName("order_items")
    val orderItems: List<AtlaxOrderItem>?= emptyList(),
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethodPayload?= null,
    @SerializedName("on_behalf_of")
    val onBehalfOf: OnBehalfOfRequest?,
) {
    /**
     * Re-parsed on every read: the type is upper-cased with Locale.ROOT and passed to
     * OrderType.valueOf, which throws IllegalArgumentException when no constant matches. An
     * unknown type therefore fails here. True only for PAIRED_RIDE and PAIRED_SEND.
     */
    val isPair:Boolean
        get() = OrderType.valueOf(rideType.uppercase(Locale.ROOT)).let {
            it == OrderType.PAIRED_RIDE || it == OrderType.PAIRED_SEND
        }

    /**
     * Uses the same parse as isPair and is true only for PAIRED_RIDE and REGULAR_RIDE. For
     * example, "paired_send" gives isPair true but isRide false.
     */
    val isRide:Boolean
        get() = OrderType.valueOf(rideType.uppercase(Locale.ROOT)).let {
            it == OrderType.PAIRED_RIDE || it == OrderType.REGULAR_RIDE
        }
}
