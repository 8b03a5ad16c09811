package com.gartara.data.entity.food.response

import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.FoodOrder

import java.io.IOException

import com.google.gson.annotations.SerializedName as c_2

class FoodOrderResponse(
  @c_2("id")
  val id: String,
  @c_2("number")
  val number: String,
  @c_2("origin")
  val origin: LocationResponse,
  @c_2("destination")
  val destination: LocationResponse,
  @c_2("delivery_note")
  val deliveryNote: String,
  @c_2("items")
  val foodItems: List<FoodItemResponse>,
  @c_2("wallet_id")
  val walletId: String,
  @c_2("adjustments")
  val adjustments: List<FoodPriceInfoResponse.FoodAdjustmentResponse>,
  @c_2("currency")
  val currency: String,
  @c_2("subtotal")
  val subtotal: Double,
  @c_2("basket_price")
  val basketPrice: Double,
  @c_2("total")
  val total: Double
) : ResponseObject<FoodOrder> {

    /**
     * The last argument is always null here, because this response carries nothing to fill it.
     */
    @Throws(IOException::class)
    override fun toDomain(): FoodOrder = FoodOrder(
        id,
        number,
        origin.toDomain(),
        destination.toDomain(),
        deliveryNote,
        foodItems.map { it.toDomain() },
        walletId,
        adjustments.map { it.toDomain() },
        currency,
        subtotal,
        basketPrice,
        total,
        null
    )

    class FoodItemResponse(
        @c_2("dish")
        val dishInfo: DishInfoResponse,
        @c_2("main_items")
        val mainItems: List<DishInfoResponse>?,
        @c_2("extra_items")
        val extraItems: List<DishInfoResponse>?,
        @c_2("unit_price")
        val unitPrice: Double,
        @c_2("currency")
        val currency: String,
        @c_2("quantity")
        val quantity: Int,
        @c_2("total")
        val total: Double
    ) : ResponseObject<FoodOrder.FoodItem> {
        // Local copy lets the null check smart-cast the list inside the else branch.
        override fun toDomain(): FoodOrder.FoodItem {
            val mainItemsList = mainItems
            // Null or empty main items mean a plain Dish; any main item makes it a Buffet, and
            // extra items are ignored for a Dish.
            return if (mainItemsList.isNullOrEmpty()) {
                FoodOrder.FoodItem.Dish(
                    dishInfo.toDomain(),
                    unitPrice,
                    currency,
                    quantity,
                    total
                )
            } else {
                // An empty extra items list is passed as null, so the domain never sees an empty
                // extras list.
                FoodOrder.FoodItem.Buffet(
                    dishInfo.toDomain(),
                    unitPrice,
                    currency,
                    quantity,
                    total,
                    mainItemsList.map { it.toDomain() },
                    extraItems?.takeIf { it.isNotEmpty() }?.let { extrasList -> extrasList.map { it.toDomain() } }
                )
            }
        }
    }

    /**
     * Id and name pair shared by the dish itself and by its main and extra items.
     */
    class DishInfoResponse(
        @c_2("id")
        val id: String,
        @c_2("name")
        val name: String
    ) : ResponseObject<FoodOrder.DishInfo> {

        override fun toDomain(): FoodOrder.DishInfo = FoodOrder.DishInfo(
            id,
            name
        )
    }
}
