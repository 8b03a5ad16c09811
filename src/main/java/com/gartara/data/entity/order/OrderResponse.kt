/*
 * Converts one order response into the domain Order, choosing the nested ride, send or food order
 * by service type.
 */
package com.gartara.data.entity.order

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Order
import com.google.gson.annotations.SerializedName
import java.util.Locale

class OrderResponse(
    @SerializedName("data") val data: OrderResponseData
) : ResponseObject<Order> {
    /**
     * Using Locale.ROOT means "food" becomes FOOD whatever the device locale is. valueOf throws
     * for any other name, and the when needs no else because it covers all three enum constants.
     */
    override fun toDomain() = when (KnownServiceTypes.valueOf(data.serviceType.uppercase(Locale.ROOT))) {
        KnownServiceTypes.RIDE -> data.rideOrder.toDomain()
        KnownServiceTypes.SEND -> data.sendOrder.toDomain()
        KnownServiceTypes.FOOD -> data.foodDeliveryOrder.toDomain()
    }
}
