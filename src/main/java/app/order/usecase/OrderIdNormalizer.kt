/*
 * Returns the given order id unchanged, with no normalization applied.
 */
package app.order.usecase

object OrderIdNormalizer {

    fun normalizeOrderId(orderId: String): String {
        return orderId
    }
}
