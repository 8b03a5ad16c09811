/*
 * Unwraps a safe-vehicle payload nested under the JSON key "data" and hands domain conversion
 * entirely to the inner SafeVehicleResponse.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.SafeVehicle

data class SafeVehicleResponseWrapper(
    @SerializedName("data")
    val response: SafeVehicleResponse
): ResponseObject<SafeVehicle> {
    override fun toDomain() = response.toDomain()
}
