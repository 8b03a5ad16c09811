package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.place.LocationResponse
import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDropOffStatus
import com.gartara.domain.entity.ride.Service
import app.ui.factory.SendOrderItem
import java.util.Date
import java.util.Locale

class SendDetailsResponse(
    @SerializedName("id")
    override val id: String,
    @SerializedName("trip_id")
    override val tripId: String,
    @SerializedName("state")
    override val rideState: String,
    @SerializedName("driver_id")
    override val driverId: Int?,
    @SerializedName("wallet_id")
    override val walletId: String,
    @SerializedName("origin")
    override val origin: LocationResponse,
    @SerializedName("destination")
    override val destination: LocationResponse,
    @SerializedName("requested_at")
    override val requestedAt: Date?,
    @SerializedName("accepted_at")
    override val acceptedAt: Date?,
    @SerializedName("arrived_at")
    override val arrivedAt: Date?,
    @SerializedName("pickedup_at")
    override val pickedUpAt: Date?,
    @SerializedName("is_pair")
    override val isPair: Boolean,
    @SerializedName("sender")
    val sender: ContactResponse,
    @SerializedName("recipient")
    val recipient: ContactResponse,
    @SerializedName("instruction")
    val instruction: InstructionResponse,
    @SerializedName("package_details")
    val packageDetails: String?,
    @SerializedName("stop_locations")
    val stopLocations: List<AtlaxLocation>? = emptyList(),
    @SerializedName("order_items")
    val orderItems: List<AtlaxOrderItem>? = emptyList(),
    @SerializedName("price_estimate_id")
    val priceEstimateId: Int? = null
) : GeneralRideResponse(
    id, tripId, rideState, driverId, walletId = walletId, origin = origin, destination = destination,
    requestedAt = requestedAt, acceptedAt = acceptedAt, arrivedAt = arrivedAt, pickedUpAt = pickedUpAt,
    isPair = isPair, vehicleType = RideType.BODA.vehicleType, driverAccountId = null, vehicleSubType = null
), ResponseObject<Service.Send> {

    // state is upper-cased with Locale.ROOT before Service.State.valueOf, so lower-case input such
    // as "abc" looks up the constant ABC whatever the device locale. A state name with no matching
    // constant throws IllegalArgumentException out of this method, unlike the delivery status
    // below, which is caught. priceEstimatePolyline is always null from this path.
    override fun toDomain(): Service.Send {
        return Service.Send(
            id = id,
            tripId = tripId,
            state= Service.State.valueOf(rideState.uppercase(Locale.ROOT)),
            driverId = driverId,
            walletId = walletId,
            origin=origin.toDomain(),
            destination=destination.toDomain(),
            requestedAt=requestedAt,
            acceptedAt=acceptedAt,
            arrivedAt=arrivedAt,
            pickedUpAt=pickedUpAt,
            sender = sender.toDomain(),
            recipient = recipient.toDomain(),
            instruction = instruction.toDomain(),
            packageDetails = packageDetails.orEmpty(),
            isPair = isPair,
            priceEstimateId = priceEstimateId,
            priceEstimatePolyline = null,
            stopLocations = stopLocations?.map {
                // A stop without an address keeps its coordinates and gets an empty address.
                Location(latitude = it.latitude, longitude = it.longitude, address = it.address ?: "")
            } ?: emptyList(),
            orderItems = orderItems?.map {
                // Each missing text field of an order item becomes an empty string, and orderId is
                // passed through unchanged.
                SendOrderItem(
                    description = it.description ?: "",
                    recipientPhoneNumber = it.recipientPhoneNumber ?: "",
                    senderPhoneNumber = it.senderPhoneNumber ?: "",
                    recipientName = it.recipientName ?: "",
                    senderName = it.senderName ?: "",
                    pickupInfo = it.pickupInfo ?: "",
                    deliveryInfo = it.deliveryInfo ?: "",
                    deliveryStatus = try {
                        // A null status becomes "", and valueOf("") throws, as does any unknown
                        // name; the catch turns both into UNDELIVERED, while "undelivered" maps to
                        // UNDELIVERED directly.
                        SendDropOffStatus.valueOf(it.deliveryStatus?.uppercase(Locale.ROOT) ?: "") ?: SendDropOffStatus.UNDELIVERED
                    } catch (e: Exception) {
                        SendDropOffStatus.UNDELIVERED
                    },
                    orderId = it.orderId
                )
            } ?: emptyList()
        )
    }
}
