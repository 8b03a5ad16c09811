/*
 * Builds analytics event objects for the ride flow. Each public function in the companion takes
 * ride state and flattens it into an ordered list of string keys paired with values. That state
 * can be origin and destination LocationInfo, driver VehicleInfo, prices, or tier and wallet
 * choices. The list goes with a fixed event name to NamedAnalyticsEvent.build. The private
 * MutableList extensions append the location, driver, ride-order and selection keys, so events
 * that call the same helper carry the same key names. Nothing here sends or stores an event: each
 * call returns a fresh object for the caller to dispatch, and a few functions return null for
 * inputs they do not track.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import app.request.model.LocationInfo
import app.request.model.RideOrderRequest
import app.request.model.VehicleInfo
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.wallet.WalletType

/**
 * Silences the lint rule that limits functions per class, which this class would trip because its
 * companion holds one function per event.
 */
@Suppress("TooManyFunctions")
class RideAnalytics {
    /**
     * Every member lives in the companion, so callers use RideAnalytics.trackX(...) without an
     * instance, and no state carries over from one call to the next.
     */
    companion object {
        val category = "ride"
        private val foodShopCategory = "food&shop"

        /**
         * Key order is payment_method, promo, price, then the three from_ and three to_ keys, then
         * selection info. A null promo is still added, so that key is always present, possibly
         * with a null value. The elapsed-time key is different: addSelectionInfo leaves it out
         * when it is null.
         */
        fun trackRidePairEstimation(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            paymentMethod: String,
            promo: Double?,
            price: Double,
            isNewLocationSelection: Boolean?,
            timeFromStartedRideFlowInSecond: Int?,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_pair_estimation",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    add("payment_method" to paymentMethod)
                    add("promo" to promo)
                    add("price" to price)
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    // Example: isNewLocationSelection = null and timeFromStartedRideFlowInSecond =
                    // 45 append is_new_location_selection_screen = false and
                    // time_from_started_ride_flow_in_second = 45.
                    addSelectionInfo(isNewLocationSelection, timeFromStartedRideFlowInSecond)
                }
            )

        /**
         * Sends only origin and destination, with no driver keys, because no VehicleInfo is taken
         * here.
         */
        fun trackPassengerCancelRide(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_passenger_cancel_ride",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * Payload is origin, destination and the six driver_ keys from addSafeVehicle, twelve
         * entries in all. trackDriverOnTrip, trackDriverCancelRide, trackDriverOngoing and
         * trackCallDriver build the same twelve-key payload under other event names.
         */
        fun trackDriverArrived(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_gartara_arrived",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSafeVehicle(analyticsSafeVehicle)
                }
            )

        fun trackDriverOnTrip(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_gartara_on_trip",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSafeVehicle(analyticsSafeVehicle)
                }
            )

        fun trackDriverCancelRide(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_gartara_cancel_ride",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSafeVehicle(analyticsSafeVehicle)
                }
            )

        fun trackDriverOngoing(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_gartara_ongoing",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSafeVehicle(analyticsSafeVehicle)
                }
            )

        /**
         * Unlike the other driver events, the vehicle parameter here is nullable.
         */
        fun trackDriverRejectRide(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo?,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_gartara_reject_ride",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    // With a null vehicle the event is still built but carries only the six
                    // location keys. A non-null vehicle adds the six driver_ keys after them.
                    analyticsSafeVehicle?.let { addSafeVehicle(it) }
                }
            )

        /**
         * Searching, cancelling a search and the not-available event all share the
         * origin-plus-destination payload; only the event name differs.
         */
        fun trackSearchingForDriver(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_searching_for_gartara",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        fun trackSearchingForDriverCancel(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_searching_for_gartara_cancel",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * Returns the concrete NamedAnalyticsEvent type rather than AnalyticsEvent, and chooses
         * between two event names based on the throwable.
         */
        fun trackSearchingForDriverFailure(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            throwable: Throwable?,
        ): NamedAnalyticsEvent {
            // This is a type check, not an equality test, so any Failure.Timeout instance takes
            // the timeout branch. A null throwable fails the check and falls through to the error
            // branch.
            return if (throwable is Failure.Timeout) {
                NamedAnalyticsEvent.build(
                    name = "ride_searching_for_gartara_timeout",
                    data = mutableListOf<Pair<String, Any?>>().apply {
                        addFromLocation(analyticsFromLocation)
                        addToLocation(analyticsToLocation)
                    }
                )
            } else {
                NamedAnalyticsEvent.build(
                    name = "ride_searching_for_gartara_error",
                    data = mutableListOf<Pair<String, Any?>>().apply {
                        addFromLocation(analyticsFromLocation)
                        addToLocation(analyticsToLocation)
                        // Appends whatever status and message pairs the extension yields, after
                        // the location keys. When throwable is null, the safe call gives null and
                        // orEmpty turns it into an empty collection, so the event carries only the
                        // six location keys.
                        addAll(throwable?.getErrorStatusAndErrorMessage().orEmpty())
                    }
                )
            }
        }

        fun trackSearchingDriverNotAvailable(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_searching_gartara_not_available",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * The four select-origin and select-destination events send one side of the trip only:
         * destination events get the to_ keys, origin events the from_ keys.
         */
        fun trackSelectDestinationFrequentLocation(
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_select_destination_frequent_loc",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addToLocation(analyticsToLocation)
                }
            )

        fun trackSelectDestinationLocation(
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_select_destination_location",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addToLocation(analyticsToLocation)
                }
            )

        fun trackSelectOriginFrequentLocation(
            analyticsFromLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_select_origin_frequent_location",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                }
            )

        fun trackSelectOriginLocation(
            analyticsFromLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_select_origin_location",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                }
            )

        /**
         * Reads a RideOrderRequest instead of LocationInfo, so the payload uses pick_up_ and
         * drop_off_ keys rather than from_ and to_.
         */
        fun trackOrderAddStop(
            analyticsRide: RideOrderRequest,
            stopLatitude: Double,
            stopLongitude: Double,
        ): NamedAnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_order_on_going_add_stop",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    // The nine ride-order keys come first, so stop_latitude and stop_longitude are
                    // always the last two entries.
                    addRideDetails(analyticsRide)
                    add("stop_latitude" to stopLatitude)
                    add("stop_longitude" to stopLongitude)
                }
            )

        /**
         * The chat events below carry no data. An empty list is still passed to build, so the
         * event has its name and nothing else.
         */
        fun trackChatInitiateCall(): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "chat_innitiate_call",
                data = mutableListOf()
            )

        fun trackChatMessageSend(): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "chat_message_send",
                data = mutableListOf()
            )

        fun trackChatOpen(): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "chat_open",
                data = mutableListOf()
            )

        /**
         * The chosen reply text goes out unchanged under message_selected.
         */
        fun trackChatQuickReply(
            message: String,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "chat_quick_reply",
                data = mutableListOf("message_selected" to message)
            )

        fun trackChatScreen(): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "chat_screen",
                data = mutableListOf()
            )

        /**
         * The cash and cashless events differ only in event name and in the fixed payment_method
         * literal. service_type is whatever string the caller passes.
         */
        fun trackSelectedPaymentCash(
            service: String,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "selected_payment_method_cash",
                data = mutableListOf(
                    "service_type" to service,
                    "payment_method" to "cash"
                )
            )

        fun trackSelectedPaymentCashless(
            service: String,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "selected_payment_method_cashless",
                data = mutableListOf(
                    "service_type" to service,
                    "payment_method" to "cashless"
                )
            )

        fun trackCallDriver(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            analyticsSafeVehicle: VehicleInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_call_gartara",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSafeVehicle(analyticsSafeVehicle)
                }
            )

        /**
         * Each helper appends to its receiver in place and returns that same list, so calls could
         * be chained. The builders here use them only for the side effect, inside apply.
         */
        private fun MutableList<Pair<String, Any?>>.addRideDetails(
            analyticsRide: RideOrderRequest,
        ): MutableList<Pair<String, Any?>> {
            // Copies nine request fields in this fixed order, nulls included.
            addAll(
                listOf(
                    "type_of_order" to analyticsRide.typeOfOrder,
                    "pick_up_latitude" to analyticsRide.pickUpLatitude,
                    "pick_up_longitude" to analyticsRide.pickUpLongitude,
                    "pick_up_address" to analyticsRide.pickUpAddress,
                    "drop_off_latitude" to analyticsRide.dropOffLatitude,
                    "drop_off_longitude" to analyticsRide.dropOffLongitude,
                    "drop_off_address" to analyticsRide.dropOffAddress,
                    "order_id" to analyticsRide.orderId,
                    "vehicle_type" to analyticsRide.vehicleType
                )
            )
            // Returning the receiver, rather than a new list, keeps every append on the list that
            // build receives.
            return this
        }

        /**
         * Adds three from_ keys. addToLocation below does the same with to_ keys, and both read
         * latitude, longitude and address from the single LocationInfo given.
         */
        private fun MutableList<Pair<String, Any?>>.addFromLocation(
            analyticsLocation: LocationInfo,
        ): MutableList<Pair<String, Any?>> {
            addAll(
                mutableListOf(
                    "from_latitude" to analyticsLocation.latitude,
                    "from_longitude" to analyticsLocation.longitude,
                    "from_address" to analyticsLocation.address
                )
            )
            return this
        }

        private fun MutableList<Pair<String, Any?>>.addToLocation(
            analyticsLocation: LocationInfo,
        ): MutableList<Pair<String, Any?>> {
            addAll(
                mutableListOf(
                    "to_latitude" to analyticsLocation.latitude,
                    "to_longitude" to analyticsLocation.longitude,
                    "to_address" to analyticsLocation.address
                )
            )
            return this
        }

        /**
         * Normalises the two optional flow fields. A null selection flag is sent as false, so that
         * key is always present; the elapsed time is added only when it is known.
         */
        private fun MutableList<Pair<String, Any?>>.addSelectionInfo(
            isNewLocationSelection: Boolean?,
            timeFromStartedRideFlowInSecond: Int?,
        ): MutableList<Pair<String, Any?>> {
            add("is_new_location_selection_screen" to (isNewLocationSelection ?: false))
            // Example: (true, null) appends only is_new_location_selection_screen = true, while
            // (false, 0) appends both keys, because 0 is non-null.
            timeFromStartedRideFlowInSecond?.let {
                add("time_from_started_ride_flow_in_second" to it)
            }
            return this
        }

        /**
         * Adds six driver keys. The vehicle type comes through rideType rather than from a field
         * of VehicleInfo itself.
         */
        private fun MutableList<Pair<String, Any?>>.addSafeVehicle(
            analyticsSafeVehicle: VehicleInfo,
        ): MutableList<Pair<String, Any?>> {
            addAll(
                mutableListOf(
                    "driver_id" to analyticsSafeVehicle.id,
                    "driver_first_name" to analyticsSafeVehicle.firstName,
                    "driver_last_name" to analyticsSafeVehicle.lastName,
                    "driver_phone_number" to analyticsSafeVehicle.phoneNumber,
                    "driver_gartara_number" to analyticsSafeVehicle.vehicleNumber,
                    "driver_vehicle_type" to analyticsSafeVehicle.rideType.vehicleType
                )
            )
            return this
        }

        /**
         * Same keys in the same order as trackRidePairEstimation, under the confirm-estimation
         * event name, so the two events can be compared field by field.
         */
        fun trackConfirmEstimation(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            paymentMethod: String,
            promo: Double?,
            price: Double,
            isNewLocationSelection: Boolean?,
            timeFromStartedRideFlowInSecond: Int?,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_confirm_estimation",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    add("payment_method" to paymentMethod)
                    add("promo" to promo)
                    add("price" to price)
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSelectionInfo(isNewLocationSelection, timeFromStartedRideFlowInSecond)
                }
            )

        /**
         * Both low-balance variants keep payment, promo, price and locations but skip
         * addSelectionInfo. These events therefore have neither the new-screen flag nor the
         * elapsed time.
         */
        fun trackConfirmEstimationLowBalance(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            paymentMethod: String,
            promo: Double?,
            price: Double,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_confirm_estimation_low_balance",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    add("payment_method" to paymentMethod)
                    add("promo" to promo)
                    add("price" to price)
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        fun trackConfirmEstimationLowBalanceBs(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            paymentMethod: String,
            promo: Double?,
            price: Double,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_confirm_estimation_low_balance_bs",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    add("payment_method" to paymentMethod)
                    add("promo" to promo)
                    add("price" to price)
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * Location-only payload with six keys.
         */
        fun trackConfirmEstimationNotArrived(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_confirm_estimation_not_arrived",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * Carries only selection info: one key when the elapsed time is null, two when it is
         * known.
         */
        fun trackEstimationStart(
            isNewLocationSelection: Boolean?,
            timeFromStartedRideFlowInSecond: Int?,
        ): NamedAnalyticsEvent = NamedAnalyticsEvent.build(
            name = "ride_estimation_start",
            data = mutableListOf<Pair<String, Any?>>().apply {
                addSelectionInfo(isNewLocationSelection, timeFromStartedRideFlowInSecond)
            })

        /**
         * The key here is default_payment_method, not the payment_method used by the confirm and
         * pair events, so a query across both needs both names.
         */
        fun trackEstimation(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            defaultPaymentMethod: String,
            promo: Double?,
            price: Double,
            isNewLocationSelection: Boolean?,
            timeFromStartedRideFlowInSecond: Int?,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_estimation",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    // The same three values as the confirm events, added in a single call. promo
                    // is present even when it is null.
                    addAll(
                        listOf(
                            "default_payment_method" to defaultPaymentMethod,
                            "promo" to promo,
                            "price" to price
                        )
                    )
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                    addSelectionInfo(isNewLocationSelection, timeFromStartedRideFlowInSecond)
                }
            )

        /**
         * Like trackEstimation but without selection info, so it has nine keys.
         */
        fun trackEstimationInfo(
            analyticsFromLocation: LocationInfo,
            analyticsToLocation: LocationInfo,
            defaultPaymentMethod: String,
            promo: Double?,
            price: Double,
        ): AnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_estimation_info",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addAll(
                        listOf(
                            "default_payment_method" to defaultPaymentMethod,
                            "promo" to promo,
                            "price" to price
                        )
                    )
                    addFromLocation(analyticsFromLocation)
                    addToLocation(analyticsToLocation)
                }
            )

        /**
         * The flag is non-null and the time is passed as null, so this event always has exactly
         * one key: is_new_location_selection_screen, set to the caller's value.
         */
        fun trackFlowStart(
            isNewLocationSelection: Boolean,
        ): NamedAnalyticsEvent =
            NamedAnalyticsEvent.build(
                name = "ride_flow_start",
                data = mutableListOf<Pair<String, Any?>>().apply {
                    addSelectionInfo(isNewLocationSelection, null)
                }
            )

        /**
         * The result is nullable, and callers must skip sending when it is null.
         */
        fun trackConfirmTierRide(
            tierType: TierType,
            walletType: WalletType,
        ): AnalyticsEvent? =
            when (tierType) {
                // Only the two bike tiers produce an event; every other tier yields null. Tier and
                // wallet are sent through their name property, as tier_type and payment_method.
                TierType.BIKE_PREMIUM,
                TierType.BIKE_STANDARD -> NamedAnalyticsEvent.build(
                    name = "ride_confirm_tier_ride",
                    data = mutableListOf(
                        "tier_type" to tierType.name,
                        "payment_method" to walletType.name
                    )
                )
                else -> null
            }

        /**
         * Maps the tier to an event name first and builds only when a name was chosen. For any
         * other tier, ?.let skips the build and the function returns null.
         */
        fun trackSelectTierRide(
            tierType: TierType,
        ): AnalyticsEvent? =
            when (tierType) {
                TierType.BIKE_PREMIUM -> "ride_select_plus_ride"
                TierType.BIKE_STANDARD -> "ride_select_saver_ride"
                else -> null
            }?.let {
                NamedAnalyticsEvent.build(
                    name = it,
                    data = mutableListOf()
                )
            }

        /**
         * Same name-then-build pattern, keyed on the wallet: five wallet types each have an event
         * name, and any other yields null. The tier name goes along as tier_type for every tier,
         * not only the bike ones.
         */
        fun trackSelectPaymentMethod(
            walletType: WalletType,
            tierType: TierType,
        ): AnalyticsEvent? =
            when (walletType) {
                WalletType.CASH -> "ride_select_method_cash"
                WalletType.CREDIT -> "ride_select_method_cashless"
                WalletType.BUSINESS -> "ride_select_method_business"
                WalletType.MPESA -> "ride_select_method_mpesa"
                WalletType.MTN -> "ride_select_method_mtn"
                else -> null
            }?.let {
                NamedAnalyticsEvent.build(
                    name = it,
                    data = mutableListOf("tier_type" to tierType.name)
                )
            }
    }
}
