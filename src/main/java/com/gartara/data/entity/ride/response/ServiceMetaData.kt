/*
 * Extra trip data from JSON: the price estimate's route polyline and its estimate id, both
 * optional.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class ServiceMetaData(
    @SerializedName("price_estimate_polyline")
    val priceEstimatePolyline: String?,
    @SerializedName("price_estimate_id")
    val priceEstimateId: Int? = null
)
