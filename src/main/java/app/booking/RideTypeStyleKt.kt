/*
 * Maps each RideType to its card singleton; a new, unmapped constant won't compile.
 */
package app.booking

import com.gartara.domain.entity.ride.RideType

fun RideType.styleFor(): RideCardStyle {
    return when (this) {
        RideType.BODA -> RideCardStyle.BodaRideCardStyle.instance
        RideType.CAR -> RideCardStyle.CarRideCardStyle.instance
    }
}
