/*
 * Turns a business trip request read by Gson into the domain BusinessRequest. Gson fills the
 * fields from the JSON keys named in the annotations. asModel then flattens the nested trip data,
 * parses both timestamps with asUTCDate, resolves tier types through RideType and converts each
 * delivery item with the BusinessOrderItem.asModel extension.
 */
package com.gartara.data.entity.business_trip.requests

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.asUTCDate
import com.gartara.data.entity.business_trip.approval.BusinessApprovalTripData
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.RideType
import java.util.Locale

data class BusinessRequestResponse(
    @SerializedName("request_uuid")
    val requestUUID: String,
    @SerializedName("individual_uuid")
    val individualUUID: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("business_uuid")
    val businessWalletUUID: String,
    @SerializedName("trip_data")
    val tripData: BusinessApprovalTripData,
    @SerializedName("expiry_timestamp")
    val expiryTimestamp: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("allowed_requests")
    val allowedRequests: List<String>
    ) {
    /**
     * Null wallet ids and a null trip note become empty strings, and a missing order item list
     * becomes an empty list, so the model holds no nulls there. isRequestOwner is always false
     * from this mapping. Every allowedRequests entry is resolved against the same vehicle type as
     * tierType, so two entries yield two tiers of that one vehicle type.
     */
    fun asModel(): BusinessRequest =
        BusinessRequest(
            requestUUID = this.requestUUID,
            individualUUID = this.individualUUID,
            city = this.city,
            country = this.country,
            pairingId = this.tripData.pairingId,
            // Unknown or unparsable states fall back to PENDING
            status = try {
                // valueOf only accepts an exact constant name, so a value such as "approved" is
                // first uppercased to "APPROVED". Locale.ROOT keeps that case mapping the same
                // whatever the device locale is.
                BusinessRequestState.valueOf(this.status.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                // Catching Exception also covers a null status, which Gson can leave in this
                // non-null field when the key is absent, because toUpperCase then throws.
                BusinessRequestState.PENDING
            },
            tierType = RideType.fromVehicleType(this.tripData.vehicleType).getTierType(this.tripData.vehicleSubType),
            pickupLocation = this.tripData.pickupLocation,
            dropOffLocation = this.tripData.dropOffLocation,
            businessWalletId = this.tripData.wallet.businessWalletId.orEmpty(),
            centralWalletId = this.tripData.tripRequestMetaData.businessWalletId.orEmpty(),
            priceEstimateId = this.tripData.tripRequestMetaData.priceEstimateId,
            priceEstimatePolyline = this.tripData.tripRequestMetaData.priceEstimatePolyline,
            tripNote = this.tripData.tripRequestMetaData.tripNote ?: "",
            isRequestOwner = false,
            expiryDate = this.expiryTimestamp.asUTCDate(),
            createdAt = this.createdAt.asUTCDate(),
            minPrice = this.tripData.minPrice,
            maxPrice = this.tripData.maxPrice,
            currency = this.tripData.currency,
            requesterName = this.tripData.requesterName,
            requesterPhoneNumber = this.tripData.requesterPhoneNumber,
            requesterImage = this.tripData.requesterImage,
            lockTiers = this.tripData.lockTiers,
            lockLocation = this.tripData.lockLocation,
            allowedTiers = this.allowedRequests.map { RideType.fromVehicleType(this.tripData.vehicleType).getTierType(it) },
            orderType = OrderType.getOrderType(tripData.rideType),
            businessDeliveryItems = tripData.businessOrderItem?.map { it.asModel() } ?: emptyList()
        )
}
