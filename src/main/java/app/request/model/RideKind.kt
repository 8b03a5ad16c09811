/*
 * Classifies a ride as NORMAL or PAIR from the ride's isPair flag.
 */
package app.request.model

import com.gartara.domain.entity.ride.Service

enum class RideKind {
  NORMAL,
  PAIR
}

fun Service.Ride.toRideKind(): RideKind = if (isPair) RideKind.PAIR else RideKind.NORMAL
