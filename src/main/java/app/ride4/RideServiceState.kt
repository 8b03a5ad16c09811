/*
 * Specialises ActiveServiceRegistry to ride services.
 */
package app.ride4

import com.gartara.domain.entity.ride.Service

class RideServiceState : ActiveServiceRegistry<Service.Ride>()
