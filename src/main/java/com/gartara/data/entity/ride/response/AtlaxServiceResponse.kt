package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.ride.Service
import java.util.Locale

private const val TRIP_STATE_CANCELED = "cancelled"
private const val CANCELED_DRIVER = "driver"

/**
 * Maps a trip status string, matched case-insensitively, to a domain state.
 */
internal fun String.toRideState(cancelledBy: String? = null, exhausted:Boolean?) = let {
  when (lowercase(Locale.getDefault())) {
        "rejected" -> Service.State.DRIVERREJECTED
        "arrived","arrival_shared" -> Service.State.ARRIVED
        "started" -> Service.State.PICKEDUP
        "ended" -> Service.State.DROPPEDOFF
        "terminated" -> Service.State.TERMINATED
        // A driver cancellation only reopens the request when exhausted is explicitly false
        TRIP_STATE_CANCELED -> if (cancelledBy == CANCELED_DRIVER) {
            // A null exhausted counts as exhausted, so only an explicit false returns to
            // REQUESTED.
            if (exhausted != false) Service.State.DRIVERCANCELLED else Service.State.REQUESTED
        }else Service.State.PASSENGERCANCELLED
        else -> Service.State.valueOf(uppercase(Locale.getDefault()))
    }
}
