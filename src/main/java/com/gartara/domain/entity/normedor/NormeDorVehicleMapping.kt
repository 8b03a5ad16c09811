/*
 * Links a vehicle type, subtype and service type to the icon URL, display position and display
 * name for that subtype.
 */
package com.gartara.domain.entity.normedor

data class NormeDorVehicleMapping (
    val vehicleType: String?,
    val vehicleSubType: String,
    val serviceType: String,
    val vehicleSubTypeIconUrl: String,
    val vehicleSubTypeDisplayPosition: String,
    val vehicleSubTypeDisplayName: String
)
