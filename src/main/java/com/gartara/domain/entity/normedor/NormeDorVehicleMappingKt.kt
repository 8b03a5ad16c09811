/*
 * Turns a vehicle type, subtype and service type into a display name by looking for a matching
 * mapping in a list. If there is no match, it falls back to the subtype itself, or to the car
 * name.
 */
@file:JvmName("NormeDorVehicleMappingKt")

package com.gartara.domain.entity.normedor

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType

/**
 * A matched mapping always wins, even if its display name is empty. Example: with no match, an
 * empty subtype and vehicleType "Car" in any case, the result is RideType.CAR.safeVehicleName; any
 * other type gives "".
 */
fun List<NormeDorVehicleMapping>.getTierMapping(vehicleType: String?, vehicleSubtype: String, serviceType: KnownServiceTypes): String {
    getTierMappingData(vehicleType, vehicleSubtype, serviceType)?.vehicleSubTypeDisplayName?.let { return it }
    // Without a mapping, fall back to the given subtype, or the car name when no subtype is given
    var defaultDisplayName = vehicleSubtype
    if (defaultDisplayName.isEmpty()) defaultDisplayName = if (vehicleType.equals(RideType.CAR.vehicleType, ignoreCase = true)) {
        RideType.CAR.safeVehicleName
    } else {
        ""
    }
    return defaultDisplayName
}

/**
 * All three keys are compared ignoring case, with the service type matched by its enum constant
 * name. A null vehicleType matches only entries whose vehicleType is also null.
 */
internal fun List<NormeDorVehicleMapping>.getTierMappingData(vehicleType: String?, vehicleSubtype: String, serviceType: KnownServiceTypes): NormeDorVehicleMapping? {
    return firstOrNull {
        it.vehicleType.equals(vehicleType, ignoreCase = true) && it.vehicleSubType.equals(vehicleSubtype, ignoreCase = true) && it.serviceType.equals(serviceType.name, ignoreCase = true)
    }
}
