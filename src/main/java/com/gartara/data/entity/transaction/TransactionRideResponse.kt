/*
 * Holds a ride's optional vehicle type, used to split TRIP reasons.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class TransactionRideResponse(
        @SerializedName("vehicle_type") val vehicleType: String?
)
