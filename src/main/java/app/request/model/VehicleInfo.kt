/*
 * Captures a vehicle's driver identity, plate-style number and ride type. A GartaRa takes its
 * number from sbNumber via toString and maps to BODA. A SafeCar uses carNumber, with a null number
 * becoming "", and maps to CAR.
 */
package app.request.model

import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.SafeVehicle

/**
 * Both when branches test the same subtypes, so vehicleNumber and rideType always come from the
 * same kind of vehicle.
 */
class VehicleInfo(
    val id: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val vehicleNumber: String,
    val rideType: RideType
) {
    /**
     * Only GartaRa and SafeCar are supported; any other SafeVehicle subtype throws
     * IllegalStateException here.
     */
    constructor(safeVehicle: SafeVehicle) : this(
        id = safeVehicle.vehicleId,
        firstName = safeVehicle.firstName,
        lastName = safeVehicle.lastName,
        phoneNumber = safeVehicle.phoneNumber,
        vehicleNumber = when (safeVehicle) {
            is GartaRa -> safeVehicle.sbNumber.toString()
            is SafeCar -> safeVehicle.carNumber ?: ""
            else -> throw IllegalStateException("Unknown Vehicle Type")
        },
        rideType = when (safeVehicle) {
            is GartaRa -> RideType.BODA
            is SafeCar -> RideType.CAR
            else -> throw IllegalStateException("Unknown Vehicle Type")
        }
    )
}
