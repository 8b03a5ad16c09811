/*
 * Carries the order id and payment type that a bill retry needs.
 */
package app.order.usecase

class RetryBillParams(val orderId: String, val paymentType: String)
