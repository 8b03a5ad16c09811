/*
 * Bundles the ride being cancelled with the cancellation reason text.
 */
package app.di.factories

import com.gartara.domain.entity.ride.Service

data class CancelRideParams(val generalRide: Service.GeneralRide, val reason: String)
