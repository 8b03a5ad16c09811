/*
 * Builds order analytics events. The two order builders share appendOrderProperties, and the error
 * builder takes its properties from the throwable.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import app.request.model.OrderSummary
import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage

class OrderEvents {

    companion object Factory {

        /**
         * Appends four keys, order_id, order_type, order_amount and order_payment_method, and
         * returns the list; both callers pass a fresh ArrayList, so each event gets exactly these
         * four pairs.
         */
        private fun appendOrderProperties(list: MutableList<Pair<String, Any?>>, analyticsOrder: OrderSummary): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf(
                        "order_id" to analyticsOrder.orderId,
                        "order_type" to analyticsOrder.orderType,
                        "order_amount" to analyticsOrder.orderAmount,
                        "order_payment_method" to analyticsOrder.orderPaymentMethod
                ))
            }
        }

        fun firstPurchaseEvent(analyticsOrder: OrderSummary) = NamedAnalyticsEvent.EMPTY.build("first_purchase", appendOrderProperties(ArrayList(), analyticsOrder))

        fun orderContactSupportEvent(analyticsOrder: OrderSummary) = NamedAnalyticsEvent.EMPTY.build("order_info_contact_support", appendOrderProperties(ArrayList(), analyticsOrder))

        /**
         * Only the error event reads the throwable; the timeout event carries no properties.
         */
        fun ordersErrorEvent(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("orders_screen_error", throwable.getErrorStatusAndErrorMessage())

        fun ordersTimeoutEvent() = NamedAnalyticsEvent.EMPTY.build("orders_screen_timeout")
    }

}
