/*
 * Base for ride payloads that exposes the common ride fields as open properties, so subclasses can
 * override each one with their own Gson-mapped field.
 */
package com.gartara.data.entity.ride.response

import com.gartara.data.entity.place.LocationResponse
import java.util.Date

open class GeneralRideResponse(
    @Transient open val id: String?,
    @Transient open val tripId: String?,
    @Transient open val rideState: String?,
    @Transient override val driverId: Int?,
    @Transient open val driverAccountId: String?,
    @Transient open val walletId: String?,
    @Transient open val origin: LocationResponse?,
    @Transient open val destination: LocationResponse?,
    @Transient open val requestedAt: Date?,
    @Transient open val acceptedAt: Date?,
    @Transient open val arrivedAt: Date?,
    @Transient open val pickedUpAt: Date?,
    @Transient open val isPair: Boolean,
    @Transient open val vehicleType: String?,
    @Transient open val vehicleSubType: String?
) : GeneralServiceResponse(driverId)
