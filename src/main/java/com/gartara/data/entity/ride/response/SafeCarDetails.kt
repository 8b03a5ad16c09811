/*
 * Carries the car description nested in a vehicle payload, mapping the JSON names colour and make
 * to color and manufacturer. subtype may be null.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class SafeCarDetails(
    @SerializedName("colour") val color: String,
    @SerializedName("make") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("passenger_seats_count") val seatCount: Int,
    @SerializedName("registration_number") val registrationNumber: String,
    @SerializedName("subtype") val subtype: String?
)
