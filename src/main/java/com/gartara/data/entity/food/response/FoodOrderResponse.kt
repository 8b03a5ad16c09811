package com.gartara.data.entity.food.response

import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.FoodOrder

import java.io.IOException

import com.google.gson.annotations.SerializedName

class FoodOrderResponse(
  @SerializedName("id")
  val id: String,
  @SerializedName("number")
  val number: String,
  @SerializedName("origin")
  val origin: LocationResponse,
  @SerializedName("destination")
  val destination: LocationResponse,
  @SerializedName("delivery_note")
  val deliveryNote: String,
  @SerializedName("items")
  val foodItems: List<FoodItemResponse>,
  @SerializedName("wallet_id")
  val walletId: String,
  @SerializedName("adjustments")
  val adjustments: List<FoodPriceInfoResponse.FoodAdjustmentResponse>,
  @SerializedName("currency")
  val currency: String,
  @SerializedName("subtotal")
  val subtotal: Double,
  @SerializedName("basket_price")
  val basketPrice: Double,
  @SerializedName("total")
  val total: Double
) : ResponseObject<FoodOrder> {

    /**
     * The reply has no field for the last FoodOrder argument, so it is always null here.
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
        @SerializedName("dish")
        val dishInfo: DishInfoResponse,
        @SerializedName("main_items")
        val mainItems: List<DishInfoResponse>?,
        @SerializedName("extra_items")
        val extraItems: List<DishInfoResponse>?,
        @SerializedName("unit_price")
        val unitPrice: Double,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("total")
        val total: Double
    ) : ResponseObject<FoodOrder.FoodItem> {
        override fun toDomain(): FoodOrder.FoodItem {
            // Copied to a local so the null check below smart-casts it to a non-null list in the
            // Buffet branch.
            val mainItemsList = mainItems
            // A missing or empty main_items list means a Dish; for example main_items [] with
            // extra_items [x] gives a Dish, and the extras are ignored.
            return if (mainItemsList.isNullOrEmpty()) {
                FoodOrder.FoodItem.Dish(
                    dishInfo.toDomain(),
                    unitPrice,
                    currency,
                    quantity,
                    total
                )
            } else {
                // extra_items that are absent or empty become null rather than an empty list.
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
     * Used both for the ordered dish and for each buffet main and extra item.
     */
    class DishInfoResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    ) : ResponseObject<FoodOrder.DishInfo> {

        override fun toDomain(): FoodOrder.DishInfo = FoodOrder.DishInfo(
            id,
            name
        )
    }
}
