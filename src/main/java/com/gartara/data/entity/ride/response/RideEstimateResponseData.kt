package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

/**
 * Ride estimate Response.
 */
class RideEstimateResponseData(
    @SerializedName("bike")
    val bikeEstimate: RideEstimateResponse?,
    @SerializedName("bike_gas")
    val gasBikeEstimate: RideEstimateResponse?,
    @SerializedName("bike_standard")
    val standardBikeEstimate: RideEstimateResponse?,
    @SerializedName("bike_premium")
    val premiumBikeEstimate: RideEstimateResponse?,
    @SerializedName("bike_ev")
    val bikeEvEstimate: RideEstimateResponse?,
    @SerializedName("car_standard")
    val standardCarEstimate: RideEstimateResponse?,
    @SerializedName("car_premium")
    val premiumCarEstimate: RideEstimateResponse?,
    @SerializedName("car_comfort")
    val comfortCarEstimate: RideEstimateResponse?
)
