/*
 * Input for GetPlaceDetailsUseCase; by default ride type is BODA and direction is "pickup".
 */
package domain.usecase.place

import com.gartara.domain.entity.ride.RideType

class PlaceDetailsParams(
    val placeId: String,
    val rideType: RideType = RideType.BODA,
    val direction: String = "pickup"
)
