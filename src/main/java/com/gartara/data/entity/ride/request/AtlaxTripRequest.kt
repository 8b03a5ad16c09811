/*
 * Forms the JSON body of a trip request for Gson, nesting payment method, pickup, drop-off and
 * stop locations, order items and rematch settings under snake_case keys.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply payment, both locations and addresses, rideType, metadata and
 * autoRematchRequest, and pass approval UUID and onBehalfOf even when null; vehicle defaults to
 * car/standard, lists to empty, tripVersion to 2; some Kotlin names differ from keys, e.g.
 * sendDetails becomes order_details.
 */
data class AtlaxTripRequest(
    @SerializedName("payment_method") val paymentMethod: AtlaxPaymentMethod,
    @SerializedName("pickup_location") val pickupLocation: AtlaxLocation,
    @SerializedName("dropoff_location") val dropOffLocation: AtlaxLocation,
    @SerializedName("pickup_location_address") val pickupAddress: String,
    @SerializedName("dropoff_location_address") val dropOffAddress: String,
    @SerializedName("vehicle_type") val vehicle: String = "car",
    @SerializedName("vehicle_subtype") val vehicleSubType: String = "standard",
    @SerializedName("type") val rideType: String,
    @SerializedName("pairing_id") val pairingId: String? = null,
    @SerializedName("order_details") val sendDetails: SendDetails? = null,
    @SerializedName("metadata") val tripRequestMetaData: TripRequestMetaData,
    @SerializedName("approval_uuid") val businessRequestApprovalUUID: String?,
    @SerializedName("on_behalf_of") val onBehalfOf: OnBehalfOfRequest?,
    @SerializedName("order_items") val orderItems: List<AtlaxOrderItem> = emptyList(),
    @SerializedName("stop_locations") val stops: List<AtlaxLocation> = emptyList(),
    @SerializedName("auto_rematch") val autoRematchRequest: AutoRematchRequest,
    @SerializedName("trip_version") val tripVersion: Int = 2
)
