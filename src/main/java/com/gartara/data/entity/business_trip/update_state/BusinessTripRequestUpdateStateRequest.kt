/*
 * Request body that pairs a request UUID with a status string and optional trip lock flags,
 * serialised by Gson.
 */
package com.gartara.data.entity.business_trip.update_state

import com.google.gson.annotations.SerializedName

data class BusinessTripRequestUpdateStateRequest(
    @SerializedName("request_uuid") val requestUUID: String,
    @SerializedName("status") val status: String,
    @SerializedName("trip_data") val businessTripRequestStateTripData: BusinessTripRequestStateTripData?
)
