/*
 * Builds a SafeCar from trip-history driver and vehicle details, putting empty strings, zero or
 * null where data is missing.
 */
package com.gartara.data.entity.order

import com.gartara.domain.entity.ride.SafeCar

internal fun mapSafeCar(
    driverUuid: String?,
    vehicleSubtype: String?,
    driverDetails: TripHistoryDetailsResponseWrapper.DataResponse.DriverDetailsResponse?,
    vehicleDetailsResponse: TripHistoryDetailsResponseWrapper.DataResponse.VehicleDetailsResponse?
): SafeCar? {
    // Gives null whenever the vehicle details are null, even if driver details exist. Missing
    // driver details give an empty name and phone and a null image.
    return vehicleDetailsResponse?.let {
        // Seat count falls back to 0. The other literals are fixed in every result.
        SafeCar(
            null,
            driverUuid,
            driverDetails?.name.orEmpty(),
            "",
            driverDetails?.imageUrl,
            0.0,
            "",
            null,
            vehicleDetailsResponse.make.orEmpty(),
            vehicleDetailsResponse.model.orEmpty(),
            vehicleDetailsResponse.colour.orEmpty(),
            vehicleDetailsResponse.registrationNumber.orEmpty(),
            vehicleDetailsResponse.passengerSeatsCount ?: 0,
            driverDetails?.phoneNumber.orEmpty(),
            vehicleSubtype
        )
    }
}
