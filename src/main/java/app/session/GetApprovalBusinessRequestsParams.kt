/*
 * Filter for approved requests: ride type and whether delivery orders are wanted.
 */
package app.session

import com.gartara.domain.entity.ride.RideType

data class GetApprovalBusinessRequestsParams(
    val rideType: RideType,
    val isDeliveryOrder: Boolean
)
