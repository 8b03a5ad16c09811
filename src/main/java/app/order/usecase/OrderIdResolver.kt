/*
 * Resolves an order id by returning the input string as is.
 */
package app.order.usecase

object OrderIdResolver {

    fun resolveOrderId(orderId: String): String {
        return orderId
    }
}
