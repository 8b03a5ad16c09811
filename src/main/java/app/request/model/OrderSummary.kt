/*
 * Holds an order's id, type, amount and payment method for analytics.
 */
package app.request.model

class OrderSummary(
    val orderId: Int,
    val orderType: String,
    val orderAmount: Double,
    val orderPaymentMethod: String
)
