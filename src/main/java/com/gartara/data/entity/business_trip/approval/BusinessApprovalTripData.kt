/*
 * Describes the trip part of a business approval request as Gson field mappings: wallet, pickup
 * and drop-off points, vehicle tier, ride type, price range, requester details, meta data, lock
 * flags and optional delivery items. BusinessOrderItem turns each delivery item back into the
 * domain BusinessDeliveryItem with asModel, while asRequest builds one from the domain side.
 */
package com.gartara.data.entity.business_trip.approval

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.request.AtlaxWallet
import com.gartara.data.entity.ride.request.TripRequestMetaData
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.business_trip.BusinessRequest

data class BusinessApprovalTripData(
    @SerializedName("wallet") val wallet: AtlaxWallet,
    @SerializedName("pickup_location") val pickupLocation: Location,
    @SerializedName("dropoff_location") val dropOffLocation: Location,
    @SerializedName("vehicle_type") val vehicleType: String,
    @SerializedName("vehicle_subtype") val vehicleSubType: String,
    @SerializedName("type") val rideType: String,
    @SerializedName("pairing_id") val pairingId: Int?,
    @SerializedName("min_price") val minPrice: Double,
    @SerializedName("high_price") val maxPrice: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("requester_name") val requesterName: String,
    @SerializedName("requester_phone_number") val requesterPhoneNumber: String,
    @SerializedName("requester_image") val requesterImage: String,
    @SerializedName("trip_request_meta_data") val tripRequestMetaData: TripRequestMetaData,
    @SerializedName("lock_tiers") val lockTiers: Boolean,
    @SerializedName("lock_location") val lockLocation: Boolean,
    @SerializedName("business_order_items") val businessOrderItem: List<BusinessOrderItem>?
) {
    data class BusinessOrderItem(
        @SerializedName("package_details") val packageDetails: String,
        @SerializedName("instruction") val instruction: String,
        @SerializedName("recipient_name") val recipientName: String,
        @SerializedName("recipient_phone_number") val recipientPhoneNumber: String,
        @SerializedName("sender_name") val senderName: String,
        @SerializedName("sender_phone_number") val senderPhoneNumber: String,
        @SerializedName("location") val location: Location,
    ) {
        /**
         * Arguments go by position in BusinessDeliveryItem's constructor order, and several are
         * Strings, so reordering either side would swap values without a compile error.
         */
        fun asModel() = BusinessRequest.BusinessDeliveryItem(
            packageDetails, instruction, recipientName, recipientPhoneNumber, senderName, senderPhoneNumber, location
        )
    }
}
