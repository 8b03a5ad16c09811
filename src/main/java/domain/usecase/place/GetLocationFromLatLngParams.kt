/*
 * Input for GetLocationUseCase; by default vehicle type is BODA and direction is "pickup".
 */
package domain.usecase.place

import com.gartara.domain.entity.ride.RideType

data class GetLocationFromLatLngParams(
    val latitude: Double,
    val longitude: Double,
    val vehicleType: RideType = RideType.BODA,
    val direction: String = "pickup"
)
