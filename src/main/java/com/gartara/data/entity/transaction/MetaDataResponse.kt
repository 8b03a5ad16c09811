/*
 * Holds the optional transaction metadata: the two user numbers drive P2P direction and
 * counterparty, vehicle type picks the ride reason, and display name overrides labels.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class MetaDataResponse(
    @SerializedName("destination_user") val destinationUser: String?,
    @SerializedName("source_user") val sourceUser: String?,
    @SerializedName("display_name") val friendlyName: String? = null,
    @SerializedName("vehicle_type") val vehicleType: String? = null
)
