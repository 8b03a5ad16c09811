/*
 * Describes the JSON body for placing a food order, with Gson keys in snake_case and the
 * customer's name, phone and id under passenger_ keys; the secondary constructor builds it from
 * domain objects.
 */
package com.gartara.data.entity.food.request

import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.place.Location

import com.google.gson.annotations.SerializedName

class FoodOrderRequest(
    @SerializedName("destination")
    val destination: LocationRequest,
    @SerializedName("delivery_note")
    val deliveryNote: String,
    @SerializedName("merchant_id")
    val merchantId: String,
    @SerializedName("wallet_id")
    val walletId: String,
    @SerializedName("items")
    val items: List<ItemMenuRequest>,
    @SerializedName("passenger_first_name")
    val firstName: String,
    @SerializedName("passenger_last_name")
    val lastName: String,
    @SerializedName("passenger_phone_number")
    val phoneNumber: String,
    @SerializedName("passenger_id")
    val passengerId: String
) {
    /**
     * Derives the wire fields from domain values: the location is wrapped in LocationRequest, the
     * merchant id comes from the cart's merchant, and each cart item becomes an ItemMenuRequest in
     * cart order.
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
