package com.gartara.data.entity.order

import app.ui.factory.SendOrderItem
import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.request.AtlaxLocation
import com.gartara.data.entity.ride.request.AtlaxOrderItem
import com.gartara.data.entity.asUTCDate
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.getPaymentProcessState
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.SendDropOffStatus
import com.gartara.domain.entity.wallet.CardDetails
import java.security.InvalidParameterException
import java.text.ParseException
import java.util.Locale

/**
 * Top-level envelope holding the trip payload and a numeric status; conversion depends on data
 * alone, so status is not consulted when building the Order.
 */
data class TripHistoryDetailsResponseWrapper(@SerializedName("data") val data: DataResponse, @SerializedName("status") val status: Int?) :
    ResponseObject<Order> {
    @Throws(ParseException::class)
    override fun toDomain(): Order = data.toDomain()

    data class DataResponse(
        @SerializedName("abort_reason") val abortReason: String?,
        @SerializedName("aborted_at") val abortedAt: String?,
        @SerializedName("accepted_at") val acceptedAt: String?,
        @SerializedName("arrived_at") val arrivedAt: String?,
        @SerializedName("bill") val bill: BillResponse?,
        @SerializedName("cancel_reason") val cancelReason: String?,
        @SerializedName("cancelled_at") val cancelledAt: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("customer_details") val customerDetails: CustomerDetailsResponse?,
        @SerializedName("customer_uuid") val customerUuid: String?,
        @SerializedName("destination_location") val destinationLocation: DestinationLocationResponse?,
        @SerializedName("driver_accept_location") val driverAcceptLocation: DriverAcceptLocationResponse?,
        @SerializedName("driver_arrival_location") val driverArrivalLocation: DriverArrivalLocationResponse?,
        @SerializedName("driver_details") val driverDetails: DriverDetailsResponse?,
        @SerializedName("driver_end_location") val driverEndLocation: DriverEndLocationResponse?,
        @SerializedName("driver_last_seen_location") val driverLastSeenLocation: DriverLastSeenLocationResponse?,
        @SerializedName("driver_pinged_at") val driverPingedAt: String?,
        @SerializedName("driver_pinged_location") val driverPingedLocation: DriverPingedLocationResponse?,
        @SerializedName("driver_start_location") val driverStartLocation: DriverStartLocationResponse?,
        @SerializedName("driver_uuid") val driverUuid: String?,
        @SerializedName("dropoff_location") val dropoffLocation: DropoffLocationResponse?,
        @SerializedName("dropoff_location_address") val dropoffLocationAddress: String?,
        @SerializedName("end_reason") val endReason: String?,
        @SerializedName("ended_at") val endedAt: String?,
        @SerializedName("ended_by") val endedBy: String?,
        @SerializedName("event") val event: String?,
        @SerializedName("id") val id: String,
        @SerializedName("is_pair") val isPair: Boolean?,
        @SerializedName("metadata") val metadata: MetadataResponse?,
        @SerializedName("origin_location") val originLocation: OriginLocationResponse?,
        @SerializedName("passenger_name") val passengerName: String?,
        @SerializedName("passenger_phone") val passengerPhone: String?,
        @SerializedName("payment_method") val paymentMethod: PaymentMethodResponse?,
        @SerializedName("pickup_location") val pickupLocation: PickupLocationResponse?,
        @SerializedName("pickup_location_address") val pickupLocationAddress: String?,
        @SerializedName("points") val points: Int?,
        @SerializedName("polyline") val polyline: String?,
        @SerializedName("rejected_at") val rejectedAt: String?,
        @SerializedName("requested_at") val requestedAt: String,
        @SerializedName("ride_cost") val rideCost: Double?,
        @SerializedName("sb_name") val sbName: String?,
        @SerializedName("sb_number") val sbNumber: String?,
        @SerializedName("started_at") val startedAt: String?,
        @SerializedName("status") val status: String,
        @SerializedName("type") val type: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("vehicle_details") val vehicleDetails: VehicleDetailsResponse?,
        @SerializedName("vehicle_subtype") val vehicleSubtype: String?,
        @SerializedName("vehicle_type") val vehicleType: String,
        @SerializedName("wallet_id") val walletId: String?,
        @SerializedName("order_details") val orderDetails: OrderDetailsResponse?,
        @SerializedName("order_items") val orderItems: List<AtlaxOrderItem>?,
        @SerializedName("stop_locations") val stops: List<AtlaxLocation>?
    ) : ResponseObject<Order> {
        // Builds the shared pieces first (service type, endpoints, times, receipt parts, driver),
        // then one when branch assembles the Order subtype; the when is the last expression of
        // run, so the chosen branch's constructor call is the returned value.
        @Throws(ParseException::class)
        override fun toDomain(): Order = run {
            // The service type is derived from the upper-cased order type string
            val serviceType =
                type?.toUpperCase(Locale.ROOT)?.run {
                    // Matching is by substring, and RIDE is tested first. A type of "ride" becomes
                    // "RIDE" and matches RIDE, "send_parcel" becomes "SEND_PARCEL" and matches
                    // SEND, and a string containing both words is treated as a ride.
                    if (contains(KnownServiceTypes.RIDE.name)) {
                        KnownServiceTypes.RIDE
                    } else if (contains(KnownServiceTypes.SEND.name)) {
                        KnownServiceTypes.SEND
                    } else {
                        // A non-null type containing neither word throws here; the elvis branch
                        // below covers a null type, so both failures give the same message.
                        throw InvalidParameterException("Invalid service type: $type")
                    }
                } ?: throw InvalidParameterException("Invalid service type: $type")

            // An absent origin yields coordinates 0.0, 0.0 and an empty address, so a Location is
            // always constructed rather than null.
            val origin = Location(
                originLocation?.lat ?: 0.0,
                originLocation?.lon ?: 0.0,
                originLocation?.address.orEmpty()
            )

            // Same defaulting as the origin, applied to destination_location.
            val destination = Location(
                destinationLocation?.lat ?: 0.0,
                destinationLocation?.lon ?: 0.0,
                destinationLocation?.address.orEmpty()
            )

            // requestedAt is non-null, while startedAt and endedAt may be null, so asUTCDate is
            // invoked on nullable strings for the pickup and dropoff times.
            val bookingTime = requestedAt.asUTCDate()
            val actualPickupTime = startedAt.asUTCDate()
            val actualDropoffTime = endedAt.asUTCDate()

            // When the server omits currency, the receipt falls back to the fixed code UGX.
            val currencyCode = currency ?: "UGX"

            // Each bill adjustment becomes a Receipt.Adjustment; a null name becomes empty and a
            // null amount becomes 0.0, and a missing bill or list gives an empty list.
            val receiptAdjustments = bill?.adjustments.orEmpty().map { Receipt.Adjustment(it.name.orEmpty(), it.adjustment ?: 0.0) }
            // Elements here are BillResponse.PaymentMethodResponse (amount and name), not the
            // top-level PaymentMethodResponse. The institution prefers telco_institution and falls
            // back to institution, so it is null only when both are missing.
            val receiptPayments = bill?.paymentMethods.orEmpty().map { Receipt.PaymentMethod(it.name, it.amount ?: 0.0, bill?.telcoInstitution ?: bill?.institution).apply {

                // Every payment entry receives the same card, taken from the top-level
                // payment_method rather than from the bill entry; it is null when no card is
                // present.
                cardDetails = paymentMethod?.card?.toDomain()
            } }

            // Each charge component defaults to 0.0 when the bill or the field is missing, so a
            // trip without a bill yields a receipt of zero charges.
            val basePrice = bill?.basePrice ?: 0.0
            val durationCharge = bill?.durationCharge ?: 0.0
            // distanceCharge is read from the bill's "distance_charge" field.
            val distanceCharge = bill?.distanceCharge ?: 0.0
            // The receipt total comes from total_charge; the bill's total, order_total and
            // trip_cost are not consulted.
            val total = bill?.totalCharge ?: 0.0
            val minFare = bill?.minFare ?: 0.0
            val subTotal = bill?.subTotal ?: 0.0
            val roundingOff = bill?.rounding ?: 0.0
            // getPaymentProcessState is an extension on a nullable String, so it is called even
            // when the bill or mom_status is absent.
            val momStatus = bill?.momStatus.getPaymentProcessState()

            // Positions not taken from the response are filled with the literals 0, an empty
            // string and 0.0. The sb number comes from driver metadata, and a missing or
            // non-numeric value such as "A12" becomes -1. The final flag is true when the
            // vehicleType, upper-cased in the default locale, contains BODA, so "boda_xl" gives
            // true.
            val gartara = GartaRa(
                0,
                driverUuid,
                driverDetails?.name.orEmpty(),
                "",
                driverDetails?.phoneNumber.orEmpty(),
                driverDetails?.imageUrl,
                driverDetails?.metadata?.sbNumber?.toIntOrNull() ?: -1,
                0.0,
                vehicleSubtype ?: "",
                vehicleType.toUpperCase(Locale.getDefault()).contains(RideType.BODA.name)
            )

            // Starts as BODA and is overwritten only when the enum lookup in the ride branch
            // succeeds.
            var rideType = RideType.BODA

            when (serviceType) {
                // In the ride branch, the server id string goes to uuid while the numeric id is 0,
                // and driverRating and promoX are null. The receipt takes the shared values
                // positionally: total, currency, adjustments, payment state, payments, then the
                // charge components.
                KnownServiceTypes.RIDE -> Order.Ride(id = 0,
                                                     uuid = id,
                                                     origin = origin,
                                                     destination = destination,
                                                     requestedAt = bookingTime,
                                                     pickedUpAt = actualPickupTime,
                                                     completedAt = actualDropoffTime,
                                                     driverRating = null,
                                                     gartaRa = gartara,
                                                     receipt = Receipt.Ride(total, currencyCode, receiptAdjustments, momStatus, receiptPayments
                                                         , basePrice, durationCharge ,distanceCharge, minFare, subTotal, roundingOff),
                                                     rideType =
                                                     try {
                                                         // valueOf needs an exact constant name. "boda"
                                                         // upper-cases to "BODA" and matches, while any
                                                         // vehicleType that is not exactly a constant name
                                                         // after upper-casing throws.
                                                         rideType = RideType.valueOf(vehicleType.toUpperCase(Locale.getDefault()))
                                                         rideType
                                                     } catch (exception: Exception) {
                                                         // Any exception from the lookup, including
                                                         // IllegalArgumentException for an unknown name,
                                                         // yields BODA, matching the var's initial value.
                                                         RideType.BODA },
                                                     safeCar = mapSafeCar(driverUuid, vehicleSubtype, driverDetails, vehicleDetails),
                                                     promoX = null,
                                                     tierType = RideType.fromVehicleType(vehicleType).getTierType(vehicleSubtype),
                                                     tripNotes = metadata?.tripNotes )
                // The send branch shares origin, destination, times, driver and charge values with
                // the ride branch but builds a Receipt.Send. Sender, recipient and package
                // description come from order_details and are empty when it is missing. The pickup
                // and dropoff addresses go into the instruction unchanged, possibly null.
                KnownServiceTypes.SEND -> Order.Send(id = 0,
                                                     origin = origin,
                                                     uuid = id ,
                                                     destination = destination,
                                                     requestedAt = bookingTime,
                                                     pickedUpAt = actualPickupTime,
                                                     completedAt = actualDropoffTime,
                                                     driverRating = null,
                                                     gartaRa = gartara,
                                                     receipt = Receipt.Send(total, currencyCode, receiptAdjustments, momStatus, receiptPayments
                                                         , basePrice, durationCharge ,distanceCharge, minFare, subTotal, roundingOff),
                                                     sender = Contact(orderDetails?.senderName.orEmpty(), orderDetails?.senderPhoneNumber.orEmpty()),
                                                     recipient = Contact(orderDetails?.recipientName.orEmpty(), orderDetails?.recipientPhoneNumber.orEmpty()),
                                                     instruction = SendDetails.Instruction(pickupLocationAddress, dropoffLocationAddress),
                                                     packageDetails = orderDetails?.description.orEmpty(),
                                                     promoX = null,
                                                     orderItems = orderItems.orEmpty().map {
                                                         // This default is kept when delivery_status is
                                                         // missing or is not a SendDropOffStatus name.
                                                         var deliveryStatus = SendDropOffStatus.UNDELIVERED
                                                         // The lookup ignores case through ROOT upper-casing.
                                                         // A null status maps to the UNDELIVERED name itself,
                                                         // and a string matching no constant throws; the
                                                         // empty catch swallows that and leaves UNDELIVERED.
                                                         try {
                                                             deliveryStatus =
                                                                 SendDropOffStatus.valueOf(it.deliveryStatus?.toUpperCase(Locale.ROOT)
                                                                                               ?:
                                                                                           SendDropOffStatus.UNDELIVERED.name)
                                                         } catch (exception: Exception) {
                                                         }
                                                         // Arguments are positional; text fields become empty
                                                         // when null, and orderId is passed through as
                                                         // received.
                                                         SendOrderItem(
                                                             it.description.orEmpty(),
                                                             it.recipientPhoneNumber.orEmpty(),
                                                             it.senderPhoneNumber.orEmpty(),
                                                             it.recipientName.orEmpty(),
                                                             it.senderName.orEmpty(),
                                                             it.pickupInfo.orEmpty(),
                                                             it.deliveryInfo ?: "",
                                                             deliveryStatus,
                                                             it.orderId
                                                         )
                                                     },
                                                     stops = stops.orEmpty().map {
                                                         // Each stop keeps its coordinates as given and gets
                                                         // an empty address when none is sent; a missing stop
                                                         // list gives an empty list.
                                                         Location(it.latitude, it.longitude, it.address.orEmpty())
                                                     })
                KnownServiceTypes.FOOD -> TODO()
            }
        }

        data class VehicleDetailsResponse(
            @SerializedName("colour") val colour: String?,
            @SerializedName("make") val make: String?,
            @SerializedName("model") val model: String?,
            @SerializedName("passenger_seats_count") val passengerSeatsCount: Int?,
            @SerializedName("registration_number") val registrationNumber: String?
        )

        // Plain coordinate holder with non-null lat and lon, like the other driver, pickup and
        // dropoff location classes in this file.
        data class DriverStartLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class OriginLocationResponse(
            @SerializedName("address") val address: String?,
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class DriverAcceptLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        // Feeds the order's destination Location, with the same address handling as the origin.
        data class DestinationLocationResponse(
            @SerializedName("address") val address: String?,
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        // Customer profile as sent by the server. Its MetadataResponse is a separate nested type
        // from DataResponse.MetadataResponse, so the unqualified name inside this class refers to
        // the one declared within it.
        data class CustomerDetailsResponse(
            @SerializedName("id") val id: String?,
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("metadata") val metadata: MetadataResponse?,
            @SerializedName("name") val name: String?,
            @SerializedName("phone_number") val phoneNumber: String?
        ){

            data class MetadataResponse(
                @SerializedName("app_vsn") val appVsn: String?,
                @SerializedName("notification_provider") val notificationProvider: String?,
                @SerializedName("notification_token") val notificationToken: String?
            )
        }

        data class DriverEndLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class DriverArrivalLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class MetadataResponse(
            @SerializedName("dropoff_stop_distance_m") val dropoffStopDistanceM: Double?,
            @SerializedName("geo_address") val geoAddress: GeoAddressResponse?,
            @SerializedName("pickup_start_distance_m") val pickupStartDistanceM: Double?,
            @SerializedName("price_estimate_id") val priceEstimateId: String?,
            @SerializedName("trip_notes") val tripNotes: String?
        ){

            data class GeoAddressResponse(
                @SerializedName("area_name") val areaName: String?,
                @SerializedName("area_uuid") val areaUuid: String?,
                @SerializedName("group_uuid") val groupUuid: String?,
                @SerializedName("radius") val radius: Double?,
                @SerializedName("radius_unit") val radiusUnit: String?
            )
        }

        // Supplies the driver's name, phone, image and sb_number to GartaRa. The sb_number is
        // read from the nested metadata, not from the top-level sb_number field.
        data class DriverDetailsResponse(
            @SerializedName("id") val id: String?,
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("metadata") val metadata: MetadataResponse?,
            @SerializedName("name") val name: String?,
            @SerializedName("phone_number") val phoneNumber: String?
        ){

            /**
             * Driver metadata; sb_number arrives as a string and is parsed with toIntOrNull when
             * GartaRa is built.
             */
            data class MetadataResponse(
                @SerializedName("app_vsn") val appVsn: String?,
                @SerializedName("notification_provider") val notificationProvider: String?,
                @SerializedName("notification_token") val notificationToken: String?,
                @SerializedName("sb_number") val sbNumber: String?,
                @SerializedName("vehicle_subtype") val vehicleSubtype: String?,
                @SerializedName("vehicle_type") val vehicleType: String?
            )
        }

        data class BillResponse(
                @SerializedName("adjustments") val adjustments: List<AdjustmentResponse>?,
                @SerializedName("afterhours_fee") val afterhoursFee: Double?,
                @SerializedName("base_price") val basePrice: Double?,
                @SerializedName("config_id") val configId: Int?,
                @SerializedName("customer_credit_discount") val customerCreditDiscount: Double?,
                @SerializedName("customer_credit_payment") val customerCreditPayment: Double?,
                @SerializedName("distance") val distance: Double?,
                @SerializedName("distance_charge") val distanceCharge: Double?,
                @SerializedName("duration_charge") val durationCharge: Double?,
                @SerializedName("duration_seconds") val durationSeconds: Int?,
                @SerializedName("hourly_premiums") val hourlyPremiums: Double?,
                @SerializedName("long_ride_meters") val longRideMeters: Int?,
                @SerializedName("min_fare") val minFare: Double?,
                @SerializedName("order_total") val orderTotal: Double?,
                @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodResponse>?,
                @SerializedName("price_estimate_id") val priceEstimateId: String?,
                @SerializedName("ride_discount_percent") val rideDiscountPercent: Double?,
                @SerializedName("ride_discount_value") val rideDiscountValue: Double?,
                @SerializedName("ride_uuid") val rideUuid: String?,
                @SerializedName("rounding") val rounding: Double?,
                @SerializedName("sb_commission_percent") val sbCommissionPercent: Double?,
                @SerializedName("sub_total") val subTotal: Double?,
                @SerializedName("total") val total: Double?,
                @SerializedName("total_charge") val totalCharge: Double?,
                @SerializedName("trip_cost") val tripCost: Double?,
                @SerializedName("mom_status") val momStatus: String?,
                @SerializedName("institution") val institution: String?,
                @SerializedName("telco_institution") val telcoInstitution: String?
        ) {

            // Bill-level payment entry; the non-nullable name passes unchanged into
            // Receipt.PaymentMethod, and a null amount becomes 0.0.
            data class PaymentMethodResponse(
                @SerializedName("amount") val amount: Double?,
                @SerializedName("name") val name: String
            )

            data class AdjustmentResponse(
                @SerializedName("adjustment") val adjustment: Double?,
                @SerializedName("name") val name: String?
            )

            // Card data used by the top-level PaymentMethodResponse, even though it is nested
            // under BillResponse.
            data class CardResponse(
                @SerializedName("brand") val brand: String,
                @SerializedName("last4") val last4: String,
                @SerializedName("token") val token: String?
            ) {
                /**
                 * Passes last4 before brand; the token is not carried into CardDetails.
                 */
                fun toDomain(): CardDetails = CardDetails(
                    last4, brand
                )
            }
        }

        data class OrderDetailsResponse(
            @SerializedName("description") val description: String,
            @SerializedName("pickup_info") val pickupInfo: String,
            @SerializedName("sender_name") val senderName: String,
            @SerializedName("delivery_info") val deliveryInfo: String,
            @SerializedName("recipient_name") val recipientName: String,
            @SerializedName("sender_phone_number") val senderPhoneNumber: String,
            @SerializedName("recipient_phone_number") val recipientPhoneNumber: String
        )

        data class PaymentMethodResponse(
            @SerializedName("type") val type: String?,
            @SerializedName("wallet") val wallet: WalletResponse?,
            @SerializedName("card")
            val card:  BillResponse.CardResponse?
        ) {

            data class WalletResponse(
                @SerializedName("denarius_id") val denariusId: String?,
                @SerializedName("id") val id: String?
            )
        }

        // The pickup_location and dropoff_location coordinates are not used for the order's
        // endpoints, which come from origin_location and destination_location.
        data class PickupLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class DriverPingedLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class DriverLastSeenLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

        data class DropoffLocationResponse(
            @SerializedName("lat") val lat: Double,
            @SerializedName("lon") val lon: Double
        )

    }
}
