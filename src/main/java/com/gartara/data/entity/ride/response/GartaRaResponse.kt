/*
 * Holds one driver record as read from JSON by Gson and copies it, field by field and in
 * declaration order, into the domain GartaRa.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.GartaRa

class GartaRaResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("driver_uuid") val driverUUID: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("photo_url") val photoUrl: String,
    @SerializedName("sb_number") val sbNumber: Int,
    @SerializedName("rating") val rating: Double,
    @SerializedName("vehicle_subtype") val vehicleSubtype: String,
    @SerializedName("vehicle_type") val vehicleType: String
) : ResponseObject<GartaRa> {
    /**
     * The final GartaRa argument is true only when vehicle_type equals "bike" exactly. The
     * comparison is case-sensitive, so "Bike" or any other type gives false.
     */
    override fun toDomain() =
        GartaRa(
            id,
            driverUUID,
            firstName,
            lastName,
            phoneNumber,
            photoUrl,
            sbNumber,
            rating,
            vehicleSubtype,
            vehicleType == "bike"
        )
}
