/*
 * Gson-mapped metadata attached to a user's details: a reference number, vehicle type and subtype,
 * a price estimate polyline, and an optional price estimate id that defaults to null.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class UserDetailsMetadataPayload(
    @SerializedName("sb_number") val referenceNumber: String?,
    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String?,
    @SerializedName("price_estimate_polyline") val priceEstimatePolyline: String?,
    @SerializedName("price_estimate_id") val priceEstimateId: Int? = null
)
