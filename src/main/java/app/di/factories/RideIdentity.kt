/*
 * Returns the given ride unchanged; @JvmStatic lets Java call it statically.
 */
package app.di.factories

import com.gartara.domain.entity.ride.Service

object RideIdentity {
    @JvmStatic
    fun identity(ride: Service.Ride): Service.Ride = ride
}
