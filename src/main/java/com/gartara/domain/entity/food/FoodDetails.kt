/*
 * Read-only view of a food order: ride, order and delivery ids, origin and destination, a
 * timestamp per stage, merchant info and order state. Every property is nullable, so an
 * implementation may leave any of them unset.
 */
package com.gartara.domain.entity.food

import com.gartara.domain.entity.place.Location
import java.util.Date

interface FoodDetails {
    val rideId: String?
    val orderId: String?
    val deliveryId: String?
    val origin: Location?
    val destination: Location?
    val requestedAt: Date?
    val confirmedAt: Date?
    val preparedAt: Date?
    val pickedUpAt: Date?
    val deliveredAt: Date?
    val merchantInfo: MerchantInfo?
    val orderState: OrderState?

    enum class OrderState {
        REQUESTED,
        REJECTED,
        CANCELED,
        CONFIRMED,
        PREPARED,
        WAITING_FOR_PICKUP,
        PICKED_UP,
        COMPLETED
    }
}
