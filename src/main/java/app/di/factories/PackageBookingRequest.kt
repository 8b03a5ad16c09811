/*
 * Describes a package delivery booking: pickup, destination and service type, plus sender and
 * recipient contacts, their instruction texts and package details, with the ride type fixed to
 * BODA.
 */
package app.di.factories

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.RideType

class PackageBookingRequest(
    pickup: Location,
    destination: Location,
    knownServiceTypes: KnownServiceTypes,
    val sender: Contact,
    val recipient: Contact,
    val recipientWithInstructions: String,
    val senderWithInstructions: String,
    val packageDetails: String
) : BookingRequest(pickup, destination, knownServiceTypes, rideType = RideType.BODA)
