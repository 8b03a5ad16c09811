/*
 * Carries everything needed to order or pair a ride, including the chosen wallet, route, ride
 * type, vehicle subtype and price estimate id. Nullable fields such as the driver reference, card,
 * note and on-behalf passenger data are optional.
 */
package app.di.factories

import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType

data class OrderOrPairRideParams(
    val driverReferenceNumber: Int?,
    val walletId: String?,
    val pickUp: Location,
    val destination: Location,
    val rideType: RideType,
    val vehicleSubType: String,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String?,
    val tripNote: String?,
    val businessRequestUUID: String?,
    val dpoCard: DpoCard?,
    val onBehalfPassengerData: OnBehalfPassengerData?
)
