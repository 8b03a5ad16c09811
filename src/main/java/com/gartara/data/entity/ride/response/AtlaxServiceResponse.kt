package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.ride.Service
import java.util.Locale
import com.gartara.data.entity.order.TripHistoryDetailsResponseWrapper
import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.data.entity.ride.request.OnBehalfOfRequest
import com.gartara.data.entity.toZuluDate
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.Rematching
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.SafeVehicle
import com.gartara.domain.entity.ride.SendDropOffStatus
import app.ui.factory.SendOrderItem
import java.text.ParseException
import com.google.gson.annotations.SerializedName

/**
 * Compared with the lower-cased status in toRideState. processAutoRematching compares the raw
 * status with its own "cancelled" literal, which matches only that exact lower-case text.
 */
private const val TRIP_STATE_CANCELED = "cancelled"
/**
 * The cancelledBy value that marks a driver cancellation. The comparison is exact, so any other
 * value, null included, counts as a passenger cancellation.
 */
private const val CANCELED_DRIVER = "driver"

/**
 * Matching runs on the lower-cased status, so "Started" and "started" both give PICKEDUP. Statuses
 * not listed are upper-cased and passed to Service.State.valueOf, so "requested" gives REQUESTED,
 * and a status with no matching constant throws IllegalArgumentException. cancelledBy and
 * exhausted matter only for the cancelled status.
 */
internal fun String.toRideState(cancelledBy: String? = null, exhausted:Boolean?) = let {
  when (lowercase(Locale.getDefault())) {
        "rejected" -> Service.State.DRIVERREJECTED
        "arrived","arrival_shared" -> Service.State.ARRIVED
        "started" -> Service.State.PICKEDUP
        "ended" -> Service.State.DROPPEDOFF
        "terminated" -> Service.State.TERMINATED
        // A driver cancellation only reopens the request when exhausted is explicitly false
        TRIP_STATE_CANCELED -> if (cancelledBy == CANCELED_DRIVER) {
            // Worked cases: cancelledBy "driver" with exhausted true or null gives
            // DRIVERCANCELLED, and with exhausted false gives REQUESTED. The ride mapping passes
            // the auto rematch exhausted flag, so a processed auto-rematch ride comes out as
            // REQUESTED. The send mapping passes null, so a driver-cancelled send is always
            // DRIVERCANCELLED.
            if (exhausted != false) Service.State.DRIVERCANCELLED else Service.State.REQUESTED
        }else Service.State.PASSENGERCANCELLED
        else -> Service.State.valueOf(uppercase(Locale.ROOT))
    }
}

data class AtlaxServiceResponse(
        @SerializedName("id") val id: String,
        @SerializedName("pickup_location") val pickupLocation: AtlaxLocation,
        @SerializedName("dropoff_location") val dropOffLocation: AtlaxLocation,
        @SerializedName("pickup_location_address") val pickupAddress: String?,
        @SerializedName("dropoff_location_address") val dropOffAddress: String?,
        @SerializedName("vehicle_type") val vehicleType: String,
        @SerializedName("vehicle_subtype") val vehicleSubType: String,
        @SerializedName("pairing_id") val pairingId: String? = null,
        @SerializedName("is_pair") val isPair: Boolean?,
        @SerializedName("status") val status: String,
        @SerializedName("requested_at") val requestedAt : String,
        @SerializedName("aborted_at") val abortedAt: String?,
        @SerializedName("cancelled_at") val cancelledAt: String?,
        @SerializedName("arrived_at") val arrivedAt: String?,
        @SerializedName("started_at") val startedAt: String?,
        @SerializedName("accepted_at") val acceptedAt: String?,
        @SerializedName("vehicle_details") val vehicleDetails: SafeCarDetails?,
        @SerializedName("customer_details") val customer: UserDetailsPayload,
        @SerializedName("driver_details") val driver: UserDetailsPayload?,
        @SerializedName("payment_method") val paymentMethod: PaymentMethodPayload,
        @SerializedName("cancelled_by") val cancelledBy: String?,
        @SerializedName("type") val orderType: String,
        @SerializedName("order_details") val sendDetails: SendDetails? = null,
        @SerializedName("metadata") val metaData: ServiceMetaData,
        @SerializedName("customer_last_seen_location") val customerLastSeenLocation: AtlaxLocation?,
        @SerializedName("stop_locations") val stopLocations: List<AtlaxLocation>? = listOf(),
        @SerializedName("order_items") val orderItems: List<AtlaxOrderItem>? = listOf(),
        @SerializedName("auto_rematch") val autoRematchResponse: AutoRematchResponse?,
        @SerializedName("on_behalf_of") val onBehalfOf: OnBehalfOfRequest?,
        @SerializedName("driver_last_seen_location") val driverLastSeenLocation: TripHistoryDetailsResponseWrapper.DataResponse.DriverLastSeenLocationResponse?
        
) : ResponseObject<Service> {
        // A cancelled order with auto rematch on gets its rematch data reset; everything else is returned unchanged.
        fun processAutoRematching(): AtlaxServiceResponse = when (status == "cancelled" && autoRematchResponse?.autoRematch == true) {
                // Rebuilds every field unchanged except autoRematchResponse, which becomes a copy
                // with exhausted set to false; autoRematch is already known to be true here.
                // Example: status "cancelled", cancelledBy "driver", auto rematch on and exhausted
                // true would map to DRIVERCANCELLED. The rebuilt object instead maps to REQUESTED,
                // and its Rematching reports exhausted false. A field added to the class has to be
                // passed here too, or it takes its default or fails to compile.
                true -> AtlaxServiceResponse(
                    id = id,
                    pickupLocation =
                    pickupLocation,
                        dropOffLocation = dropOffLocation,
                pickupAddress = pickupAddress,
                dropOffAddress = dropOffAddress,
                vehicleType = vehicleType,
                vehicleSubType = vehicleSubType,
                pairingId = pairingId,
                isPair = isPair,
                status = status,
                requestedAt = requestedAt,
                abortedAt = abortedAt,
                cancelledAt = cancelledAt,
                arrivedAt = arrivedAt,
                startedAt = startedAt,
                acceptedAt = acceptedAt,
                vehicleDetails = vehicleDetails,
                customer = customer,
                driver = driver,
                paymentMethod = paymentMethod,
                cancelledBy = cancelledBy,
                orderType = orderType,
                sendDetails = sendDetails,
                metaData = metaData,
                customerLastSeenLocation = customerLastSeenLocation,
                stopLocations = stopLocations,
                orderItems = orderItems,
                autoRematchResponse = autoRematchResponse?.copy(exhausted = false),
                onBehalfOf = onBehalfOf,
                driverLastSeenLocation = driverLastSeenLocation,
                )
                // Any other status, including "Cancelled" with different casing, or a missing or
                // false autoRematch, returns this same instance.
                false -> this
        }
        @Throws(ParseException::class)
        override fun toDomain(): Service {
                // valueOf throws IllegalArgumentException for a type with no matching OrderType
                // constant, so an unknown order type fails the whole mapping. The JSON value is
                // upper-cased first, so "paired_ride" matches PAIRED_RIDE. Locale.ROOT
                // keeps that result the same whatever the device locale.
                val rideType = OrderType.valueOf(orderType.uppercase(Locale.ROOT))

                // REGULAR_RIDE and PAIRED_RIDE become Service.Ride; every other OrderType becomes
                // Service.Send.
                val isRide =
                        rideType == OrderType.PAIRED_RIDE || rideType == OrderType.REGULAR_RIDE

                // Pairing is independent of ride versus send: PAIRED_RIDE sets both flags,
                // REGULAR_RIDE sets only isRide, and PAIRED_SEND sets only isPaired.
                val isPaired = rideType == OrderType.PAIRED_RIDE || rideType == OrderType.PAIRED_SEND

                // Both branches share several fields: the id, also used as tripId; the wallet id
                // from the payment method; origin and destination, with blank addresses when
                // missing; the converted timestamps; the pairing flag; and the price estimate
                // polyline.
                return if (isRide) {
                        // The ride branch adds the driver account id, the customer contact, the
                        // last seen locations, the stops and a Rematching. The Rematching's three
                        // values are copied straight from the auto rematch data and stay null when
                        // it is absent. The stop list is empty when stopLocations is null, and
                        // each optional timestamp stays null when its string is null.
                        Service.Ride(
                                id = id,
                                tripId = id,
                                state = status.toRideState(cancelledBy, autoRematchResponse?.exhausted),
                                null,
                                driverAccountId = driver?.id,
                                safeVehicle = driver?.let {
                                        // This rideType shadows the outer order type and comes
                                        // from the driver's own metadata vehicle type, not the
                                        // order's vehicleType. With no driver, safeVehicle is
                                        // null.
                                        val rideType = RideType.fromVehicleType(it.metadata.vehicleType)
                                        // Only CAR yields SafeCar. Any other result, including a
                                        // type fromVehicleType does not recognise, yields
                                        // GartaRa.
                                        if (rideType == RideType.CAR) {
                                                // driverUUID and accountId both take the driver id.
                                                // Missing vehicleDetails leaves subtype null, the
                                                // text fields empty and the seat count 0. Rating is
                                                // fixed at 5.0, and the phone comes from
                                                // properlyFormattedPhoneNumber rather than the raw
                                                // phoneNumber used for GartaRa.
                                                SafeCar(
                                                        driverUUID = it.id,
                                                        accountId = it.id,
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        imageUrl = it.imageUrl,
                                                        rating = 5.0,
                                                        carNumber = it.metadata.referenceNumber,
                                                        subtype = vehicleDetails?.subtype,
                                                        manufacturer = vehicleDetails?.manufacturer.orEmpty(),
                                                        model = vehicleDetails?.model.orEmpty(),
                                                        colour = vehicleDetails?.color.orEmpty(),
                                                        registrationNumber = vehicleDetails?.registrationNumber.orEmpty(),
                                                        passengerSeatsCount = vehicleDetails?.seatCount ?: 0,
                                                        phone = it.properlyFormattedPhoneNumber,
                                                        vehicleSubtype = it.metadata.vehicleSubtype
                                                )
                                        } else {
                                                // id is always 0 and rating is always 5.0. sbNumber
                                                // keeps only an integer reference number: "123"
                                                // gives 123, while "12A" or null gives 0.
                                                GartaRa(
                                                        id = 0,
                                                        driverUUID = it.id,
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        phoneNumber = it.phoneNumber,
                                                        photoUrl = it.imageUrl,
                                                        sbNumber = it.metadata.referenceNumber?.toIntOrNull() ?: 0,
                                                        rating = 5.0,
                                                        vehicleSubtype = it.metadata.vehicleSubtype,
                                                        true
                                                )
                                        }
                                },
                                walletId = paymentMethod.wallet?.id,
                                origin = Location(
                                        latitude = pickupLocation.latitude,
                                        longitude = pickupLocation.longitude,
                                        address = pickupAddress ?: ""
                                ),
                                destination = Location(
                                        latitude = dropOffLocation.latitude,
                                        longitude = dropOffLocation.longitude,
                                        address = dropOffAddress ?: ""
                                ),
                                requestedAt = requestedAt.toZuluDate(),
                                acceptedAt = acceptedAt?.toZuluDate(),
                                arrivedAt = arrivedAt?.toZuluDate(),
                                pickedUpAt = startedAt?.toZuluDate(),
                                isPair = isPaired,
                                type = RideType.fromVehicleType(vehicleType),
                                vehicleSubtype = vehicleSubType,
                                priceEstimatePolyline = metaData.priceEstimatePolyline,
                                contact = Contact(
                                        name = customer.name,
                                        phoneNumber = customer.phoneNumber,
                                ),
                                customerLastSeenLocation = customerLastSeenLocation?.let {
                                        // Only coordinates are known for the customer's last seen
                                        // point, so the address is blank. A null source gives a
                                        // null location.
                                        Location(
                                                latitude = it.latitude,
                                                longitude = it.longitude,
                                                address = ""
                                        )
                                },
                                stops = (stopLocations ?: emptyList()).map { it.toDomain("") },
                                rematching = Rematching(autoRematch = autoRematchResponse?.autoRematch, count = autoRematchResponse?.count, exhausted = autoRematchResponse?.exhausted),
                                onBehalfPassengerData = onBehalfOf?.let { OnBehalfPassengerData(name = it.name, phoneNumber = it.phone) },
                                driverLocation = driverLastSeenLocation?.let {
                                        // Built from the driver's last seen lat and lon with a
                                        // blank address, or null when the server sends none.
                                        Location(
                                                latitude = it.lat,
                                                longitude = it.lon,
                                                address = ""
                                        )
                                }
                        )
                } else {
                        // The send branch passes null for exhausted, so auto rematch data never
                        // changes its state, and it passes no Rematching, contact or last seen
                        // location. driverId and pairingId are each null when their text is not an
                        // integer. The customer is the sender, and the recipient comes from
                        // sendDetails, which also supplies the instructions and package
                        // description; all are empty when sendDetails is null. The instruction
                        // type is written with its full package because the unqualified
                        // SendDetails in this file names the type of the sendDetails field.
                        Service.Send(
                                id = id,
                                tripId = id,
                                state = status.toRideState(cancelledBy, null),
                                pairingId = pairingId?.toIntOrNull(),
                                safeVehicle = driver?.let {
                                        // Same driver-to-vehicle mapping as the ride branch; a
                                        // change to one copy needs the same change in the other.
                                        val rideType = RideType.fromVehicleType(it.metadata.vehicleType)
                                        // The choice follows the driver's metadata vehicle type
                                        // even for a send, so a send driver whose type maps to CAR
                                        // yields SafeCar.
                                        if (rideType == RideType.CAR) {
                                                SafeCar(
                                                        driverUUID = it.id,
                                                        accountId = it.id,
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        imageUrl = it.imageUrl,
                                                        rating = 5.0,
                                                        carNumber = it.metadata.referenceNumber,
                                                        subtype = vehicleDetails?.subtype,
                                                        manufacturer = vehicleDetails?.manufacturer.orEmpty(),
                                                        model = vehicleDetails?.model.orEmpty(),
                                                        colour = vehicleDetails?.color.orEmpty(),
                                                        registrationNumber = vehicleDetails?.registrationNumber.orEmpty(),
                                                        passengerSeatsCount = vehicleDetails?.seatCount ?: 0,
                                                        phone = it.properlyFormattedPhoneNumber,
                                                        vehicleSubtype = it.metadata.vehicleSubtype,
                                                )
                                        } else {
                                                GartaRa(
                                                        id = 0,
                                                        driverUUID = it.id,
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        phoneNumber = it.phoneNumber,
                                                        photoUrl = it.imageUrl,
                                                        sbNumber = it.metadata.referenceNumber?.toIntOrNull() ?: 0,
                                                        rating = 5.0,
                                                        vehicleSubtype = it.metadata.vehicleSubtype,
                                                        true
                                                )
                                        }
                                },
                                walletId = paymentMethod.wallet?.id,
                                origin = Location(
                                        latitude = pickupLocation.latitude,
                                        longitude = pickupLocation.longitude,
                                        address = pickupAddress ?: ""
                                ),
                                destination = Location(
                                        latitude = dropOffLocation.latitude,
                                        longitude = dropOffLocation.longitude,
                                        address = dropOffAddress ?: ""
                                ),
                                requestedAt = requestedAt.toZuluDate(),
                                acceptedAt = acceptedAt?.toZuluDate(),
                                arrivedAt = arrivedAt?.toZuluDate(),
                                pickedUpAt = startedAt?.toZuluDate(),

                                driverId = driver?.id?.toIntOrNull(),
                                sender = Contact(
                                        name = customer.name,
                                        phoneNumber = customer.phoneNumber,
                                ),
                                recipient = Contact(
                                        name = sendDetails?.recipientName.orEmpty(),
                                        phoneNumber = sendDetails?.recipientPhoneNumber.orEmpty(),
                                ),
                                instruction = com.gartara.domain.entity.ride.SendDetails.Instruction(
                                        pickUp = sendDetails?.pickupInfo.orEmpty(),
                                        delivery = sendDetails?.dropoffInfo.orEmpty(),
                                ),
                                packageDetails = sendDetails?.packageDescription.orEmpty(),
                                isPair = isPaired,
                                priceEstimatePolyline = metaData.priceEstimatePolyline,
                                priceEstimateId = metaData.priceEstimateId,
                                stopLocations = stopLocations?.map {
                                        // Each stop keeps its own address, blank when null, and a
                                        // null stop list gives an empty list.
                                        Location(
                                                latitude = it.latitude,
                                                longitude = it.longitude,
                                                address = it.address.orEmpty()
                                        )
                                } ?: emptyList(),
                                orderItems = orderItems?.map {
                                        // Starts as UNDELIVERED, so both a null status and a
                                        // status that valueOf rejects leave this value.
                                        var sendDropOffStatus: SendDropOffStatus = SendDropOffStatus.UNDELIVERED
                                        try {
                                                // The status is upper-cased with Locale.ROOT
                                                // to match the enum constant names.
                                                val result = it.deliveryStatus?.let { deliveryStatus ->
                                                        SendDropOffStatus.valueOf(deliveryStatus.uppercase(Locale.ROOT))
                                                }
                                                // result is null only when deliveryStatus is null,
                                                // since valueOf either returns a constant or throws.
                                                // For example, "delivered" parses only if a
                                                // DELIVERED constant exists.
                                                sendDropOffStatus = result ?: SendDropOffStatus.UNDELIVERED
                                        } catch (e: Exception) {
                                                // An unknown status keeps UNDELIVERED.
                                        }
                                        // Null text fields become empty strings, and orderId is
                                        // passed through as received. A null orderItems list gives
                                        // an empty list.
                                        SendOrderItem(description = it.description.orEmpty(),
                                                recipientPhoneNumber = it.recipientPhoneNumber.orEmpty(),
                                                senderPhoneNumber = it.senderPhoneNumber.orEmpty(),
                                                recipientName = it.recipientName.orEmpty(),
                                                senderName = it.senderName.orEmpty(),
                                                pickupInfo = it.pickupInfo.orEmpty(),
                                                deliveryInfo = it.deliveryInfo.orEmpty(),
                                                deliveryStatus = sendDropOffStatus,
                                                orderId = it.orderId
                                        )
                                } ?: emptyList()
                        )
                }
        }
}
