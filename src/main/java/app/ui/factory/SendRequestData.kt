/*
 * Carries the inputs SendUseCase needs for one delivery request. Stops and orders default to empty
 * lists, and a null businessNotes is sent as an empty string.
 */
package app.ui.factory

import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact

class SendRequestData(
    val walletId: String,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String,
    val pickUp: Location,
    val sender: Contact,
    val pickUpInstructions: String,
    val destination: Location,
    val recipient: Contact,
    val deliveryInstructions: String,
    val packageDetails: String,
    val driverId: Int?,
    val stops: List<Location> = emptyList(),
    val ordersDetails: List<OrderItem> = emptyList(),
    val businessNotes: String? = null,
    val businessRequestUUID: String
)
