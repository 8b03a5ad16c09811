/*
 * Holds the inputs for creating a business trip approval request: route, tier, price estimate and
 * range, order type and delivery items. BusinessTripApprovals sends a null polyline or note as an
 * empty string.
 */
package app.session

import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.TierType

data class BusinessRideCreateApprovalParams(
    val driverNumber: Int?,
    val businessWalletID: String,
    val pickUp: Location,
    val destination: Location,
    val tierType: TierType,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String?,
    val tripNote: String?,
    val withReturnTrip: Boolean,
    val minPrice: Double,
    val maxPrice: Double,
    val orderType: OrderType,
    val businessDeliveryItems: List<BusinessRequest.BusinessDeliveryItem>
)
