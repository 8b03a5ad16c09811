package com.gartara.data.entity.food.request

import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.place.Location

import com.google.gson.annotations.SerializedName as c_2

class FoodOrderRequest(
    @c_2("destination")
    val destination: LocationRequest,
    @c_2("delivery_note")
    val deliveryNote: String,
    @c_2("merchant_id")
    val merchantId: String,
    @c_2("wallet_id")
    val walletId: String,
    @c_2("items")
    val items: List<ItemMenuRequest>,
    @c_2("passenger_first_name")
    val firstName: String,
    @c_2("passenger_last_name")
    val lastName: String,
    @c_2("passenger_phone_number")
    val phoneNumber: String,
    @c_2("passenger_id")
    val passengerId: String
) {
    /**
     * Builds the order body from domain objects; the merchant id comes from the cart, so every
     * item is sent under that single merchant.
     */
    constructor(
        location: Location,
        deliveryNote: String,
        walletId: String,
        foodCart: FoodCart,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        passengerId: String
    ) : this(
        LocationRequest(location),
        deliveryNote,
        foodCart.merchant.id,
        walletId,
        foodCart.items.map { ItemMenuRequest(it) },
        firstName,
        lastName,
        phoneNumber,
        passengerId
    )
}
