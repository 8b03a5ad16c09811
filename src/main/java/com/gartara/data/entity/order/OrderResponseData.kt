/*
 * Holds the service type plus one slot per order kind. OrderResponse reads only the slot that
 * service_type names.
 */
package com.gartara.data.entity.order

import com.google.gson.annotations.SerializedName

class OrderResponseData(
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("ride_order") val rideOrder: RideOrderResponse,
    @SerializedName("send_order") val sendOrder: SendOrderResponse,
    @SerializedName("food_delivery_order") val foodDeliveryOrder: FoodDeliveryOrderResponse
)
