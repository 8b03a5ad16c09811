/*
 * Holds a finished send request in which every location and contact is non-null. The secondary
 * constructor unpacks two partly filled SendPlaceSelected values and throws IOException when one
 * lacks a location or contact, so the request can only be built once both places are complete.
 */
package app.send.state

import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import kotlinx.parcelize.Parcelize
import java.io.IOException

@Parcelize
class SendRequestUI(
    val walletId: String,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String,
    val pickUp: Location,
    val sender: Contact,
    val pickUpInstructions: String?,
    val destination: Location,
    val recipient: Contact,
    val deliveryInstructions: String?,
    val packageDetails: String,
    val sbNumber: Int?
) : Parcelable {
    /**
     * Checks run in argument order (pick-up location, pick-up contact, delivery location, delivery
     * contact), so the first missing value sets the exception message; instructions may stay null.
     */
    constructor(
        walletId: String,
        priceEstimateId: Int,
        priceEstimatePolyline: String,
        pickUp: SendPlaceSelected,
        delivery: SendPlaceSelected,
        packageDetails: String,
        sbNumber: Int?
    ) : this(
        walletId,
        priceEstimateId,
        priceEstimatePolyline,
        pickUp.location ?: throw IOException("SendRequestUI needs a pick up location"),
        pickUp.contact ?: throw IOException("SendRequestUI needs a pick up contact"),
        pickUp.addressInstructions,
        delivery.location ?: throw IOException("SendRequestUI needs a delivery location"),
        delivery.contact ?: throw IOException("SendRequestUI needs a delivery contact"),
        delivery.addressInstructions,
        packageDetails,
        sbNumber
    )
}
