/*
 * Groups extra trip request fields for Gson: a required integer price estimate id plus optional
 * polyline, business wallet, note and approval values.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * useMLDispatch alone has a default, null, so callers may leave it out.
 */
data class TripRequestMetaData(
    @SerializedName("price_estimate_id") val priceEstimateId: Int,
    @SerializedName("price_estimate_polyline") val priceEstimatePolyline: String?,
    @SerializedName("business_wallet_id") val businessWalletId: String?,
    @SerializedName("trip_notes") val tripNote: String?,
    @SerializedName("approval_uuid") val businessRequestApprovalUUID: String?,
    @SerializedName("use_ml_dispatch") val useMLDispatch: Boolean? = null

)
