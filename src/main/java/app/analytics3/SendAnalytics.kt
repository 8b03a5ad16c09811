/*
 * Builds named analytics events for the parcel send flow, each through
 * NamedAnalyticsEvent.EMPTY.build with a fixed event name and, for most, a parameter list.
 * Parameters come from three private builders. sendPairs covers any ParcelDelivery. orderPairs
 * covers a priced delivery and adds the price to the same fields. locationPairs covers one picked
 * location, with keys prefixed to_ or from_ according to the private LocationType. Each builder
 * returns a new mutable list per call, which lets searchingForGartaraFailure append error fields
 * without affecting any other event.
 */
package app.analytics3

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage
import com.gartara.domain.entity.place.Location
import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import app.request.model.ParcelDelivery

class SendAnalytics {

    companion object {
        /**
         * Delivery-side selections use LocationType.TO, so this event gets only the to_latitude,
         * to_longitude and to_address keys.
         */
        fun trackFrequentDeliveryLocationSelected(location: Location): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_select_frequent_location_to_delivery",
            locationPairs(LocationType.TO, location)
        )

        /**
         * Pick-up selections use LocationType.FROM, which gives only from_ prefixed keys.
         */
        fun selectFrequentPickUpLocation(location: Location): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_select_frequent_location_to_pick_up",
            locationPairs(LocationType.FROM, location)
        )

        fun callGartara(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_call_gartara",
            sendPairs(analytics)
        )

        /**
         * Takes the priced subtype so that orderPairs can add the price; the default isEstimation
         * value stores it under the price_estimation key.
         */
        fun confirmOrder(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_confirm_order",
            orderPairs(analytics)
        )

        fun confirmOrderNotArrived(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_confirm_order_not_arrived",
            sendPairs(analytics)
        )

        fun confirmOrderLowBalance(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_confirm_order_low_balance",
            orderPairs(analytics)
        )

        fun confirmOrderLowBalanceBusiness(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_confirm_order_low_balance_business",
            orderPairs(analytics)
        )

        fun confirmPair(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_confirm_pair",
            orderPairs(analytics)
        )

        fun contactSupport(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_contact_support",
            sendPairs(analytics)
        )

        fun deliveryPackage(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_delivery_package",
            sendPairs(analytics)
        )

        fun estimation(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_estimation",
            orderPairs(analytics)
        )

        fun estimationInfo(analytics: ParcelDelivery.PricedParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_estimation_info",
            orderPairs(analytics)
        )

        /**
         * Takes no delivery, so the event is built from its name alone.
         */
        fun flowStart(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("send_flow_start")

        fun packageDelivered(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_package_delivered",
            sendPairs(analytics)
        )

        fun pickingPackage(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_picking_package",
            sendPairs(analytics)
        )

        fun pickingPackageCancel(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_picking_package_cancel",
            sendPairs(analytics)
        )

        fun pickingPackageReject(analytics: ParcelDelivery) = NamedAnalyticsEvent.EMPTY.build(
            "send_picking_package_reject",
            sendPairs(analytics)
        )

        fun gartaraCancelSend(analytics: ParcelDelivery): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_gartara_cancel_send",
            sendPairs(analytics)
        )

        fun searchingForGartara(analytics: ParcelDelivery): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_searching_for_gartara",
            sendPairs(analytics)
        )

        fun searchingForGartaraCancel(analytics: ParcelDelivery): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_searching_for_gartara_cancel",
            sendPairs(analytics)
        )

        /**
         * Splits failures by type. A Failure.Timeout becomes the timeout event with only the
         * delivery fields. Any other throwable becomes the error event, with its status and
         * message fields added after the delivery fields.
         */
        fun searchingForGartaraFailure(analytics: ParcelDelivery, throwable: Throwable) = when (throwable) {

            is Failure.Timeout -> {
                NamedAnalyticsEvent.EMPTY.build(
                    "send_searching_for_gartara_timeout",
                    sendPairs(analytics)
                )
            }

            else -> {
                // sendPairs returns a new list on each call, so appending the error fields here
                // changes only this event's parameters; they follow the thirteen delivery fields.
                val pairs = sendPairs(analytics)
                pairs.addAll(throwable.getErrorStatusAndErrorMessage())
                NamedAnalyticsEvent.EMPTY.build(
                    "send_searching_for_gartara_error",
                    pairs
                )
            }
        }

        fun searchingForGartaraNotAvailable(analytics: ParcelDelivery): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_searching_for_gartara_not_available",
            sendPairs(analytics)
        )

        fun selectPickUpLocation(location: Location): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_select_location_to_pick_up",
            locationPairs(LocationType.FROM, location)
        )

        fun trackFrequentDeliveryLocation(location: Location): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "send_select_frequent_location_to_delivery",
            locationPairs(LocationType.TO, location)
        )

        /**
         * Produces the thirteen sendPairs keys in the same order, plus one price entry at the end.
         * With isEstimation true, the value of priceEstimation is stored as price_estimation; with
         * false, the same value is stored as price. Values are typed Any?, so nullable fields pass
         * through unchanged.
         */
        private fun orderPairs(
            analytics: ParcelDelivery.PricedParcelDelivery,
            isEstimation: Boolean = true
        ) = mutableListOf<Pair<String, Any?>>(
            "to_latitude" to analytics.to.latitude,
            "to_longitude" to analytics.to.longitude,
            "to_address" to analytics.to.address,
            "sender_name" to analytics.sender.name,
            "sender_phone" to analytics.sender.phoneNumber,
            "pick_up_instructions" to analytics.instruction.pickUp,
            "from_latitude" to analytics.from.latitude,
            "from_longitude" to analytics.from.longitude,
            "from_address" to analytics.from.address,
            "recipient_name" to analytics.recipient.name,
            "recipient_phone" to analytics.recipient.phoneNumber,
            "package_details" to analytics.packageDetails,
            "delivery_instructions" to analytics.instruction.delivery,
            if (isEstimation) "price_estimation" to analytics.priceEstimation
            else "price" to analytics.priceEstimation
        )

        /**
         * Covers both endpoints, both parties, both instructions and the package details, with the
         * to_ fields first; the key order matches the first thirteen entries of orderPairs.
         */
        private fun sendPairs(analytics: ParcelDelivery) = mutableListOf<Pair<String, Any?>>(
            "to_latitude" to analytics.to.latitude,
            "to_longitude" to analytics.to.longitude,
            "to_address" to analytics.to.address,
            "sender_name" to analytics.sender.name,
            "sender_phone" to analytics.sender.phoneNumber,
            "pick_up_instructions" to analytics.instruction.pickUp,
            "from_latitude" to analytics.from.latitude,
            "from_longitude" to analytics.from.longitude,
            "from_address" to analytics.from.address,
            "recipient_name" to analytics.recipient.name,
            "recipient_phone" to analytics.recipient.phoneNumber,
            "package_details" to analytics.packageDetails,
            "delivery_instructions" to analytics.instruction.delivery
        )

        /**
         * The when covers both LocationType values, so it is exhaustive without an else branch; TO
         * and FROM differ only in the key prefix.
         */
        private fun locationPairs(
            locationType: LocationType,
            location: Location
        ) = when (locationType) {

            LocationType.TO -> {
                mutableListOf<Pair<String, Any?>>(
                    "to_latitude" to location.latitude,
                    "to_longitude" to location.longitude,
                    "to_address" to location.address
                )
            }

            LocationType.FROM -> {
                mutableListOf<Pair<String, Any?>>(
                    "from_latitude" to location.latitude,
                    "from_longitude" to location.longitude,
                    "from_address" to location.address
                )
            }
        }
    }

    /**
     * Private to SendAnalytics; it only selects which key prefix locationPairs writes.
     */
    private enum class LocationType {
        FROM,

        TO
    }
}
