/*
 * Describes a parcel send for analytics: endpoints, both contacts, instructions and package
 * details. The properties are open so that the nested priced variant can override each one. That
 * variant passes the same values up to the base and adds only priceEstimation.
 */
package app.request.model

import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.Service

open class ParcelDelivery(
    open val from: Location,
    open val to: Location,
    open val sender: Contact,
    open val recipient: Contact,
    open val instruction: SendDetails.Instruction,
    open val packageDetails: String
) {
    /**
     * Maps a Send service's origin to from and its destination to to. No price is available here,
     * so this always yields the unpriced base type.
     */
    constructor(send: Service.Send) : this(
        from = send.origin,
        to = send.destination,
        sender = send.sender,
        recipient = send.recipient,
        instruction = send.instruction,
        packageDetails = send.packageDetails
    )

    /**
     * A parcel delivery together with its estimated price.
     */
    class PricedParcelDelivery(
        override val from: Location,
        override val to: Location,
        override val sender: Contact,
        override val recipient: Contact,
        override val instruction: SendDetails.Instruction,
        override val packageDetails: String,
        val priceEstimation: Double
    ) : ParcelDelivery(
        from = from,
        to = to,
        sender = sender,
        recipient = recipient,
        instruction = instruction,
        packageDetails = packageDetails
    )
}
