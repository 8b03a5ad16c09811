/*
 * Maps one vehicle mapping entry read by Gson into the domain type, where every field becomes a
 * non-null string.
 */
package com.gartara.data.entity.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.google.gson.annotations.SerializedName

data class NormeDorMappingResponse(
    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("vehicle_sub_type") val vehicleSubType: String?,
    @SerializedName("service_type") val serviceType: String?,
    @SerializedName("vehicle_sub_type_icon_url") val vehicleSubTypeIconUrl: String?,
    @SerializedName("vehicle_sub_type_display_position") val vehicleSubTypeDisplayPosition: String?,
    @SerializedName("vehicle_sub_type_display_name") val vehicleSubTypeDisplayName: String?
) : ResponseObject<NormeDorVehicleMapping> {

    /**
     * Each missing or null JSON field becomes an empty string through orEmpty. The display
     * position is kept as text and is never parsed as a number.
     */
    override fun toDomain() : NormeDorVehicleMapping {
        // The arguments are passed by position, so their order must match the parameter order of
        // the domain constructor.
        return NormeDorVehicleMapping(
            vehicleType.orEmpty(),
            vehicleSubType.orEmpty(),
            serviceType.orEmpty(),
            vehicleSubTypeIconUrl.orEmpty(),
            vehicleSubTypeDisplayPosition.orEmpty(),
            vehicleSubTypeDisplayName.orEmpty()
        )
    }
}
