/*
 * Wraps one trip payload with city, country and business UUID, forming a single element of the
 * bulk approval body.
 */
package com.gartara.data.entity.business_trip.approval

import com.google.gson.annotations.SerializedName

class BusinessTripApprovalRequest(
    @SerializedName("trip_data") val tripData: BusinessApprovalTripData,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("business_uuid") val businessUUID: String,
)
