package com.gartara.data.entity.food.request

import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.domain.entity.food.Menu

import com.google.gson.annotations.SerializedName

/**
 * Body for pricing a cart before ordering: one MenuRequest per menu entry, tied to one merchant
 * and destination.
 */
class FoodOrderEstimationRequest(
    @SerializedName("destination")
    val destination: LocationRequest,
    @SerializedName("merchant_id")
    val merchantId: String?,
    @SerializedName("items")
    val items: List<MenuRequest>
) {
    class MenuRequest(
        @SerializedName("dish_id")
        val dishId: String,
        @SerializedName("main_items")
        val mainItems: List<String>?,
        @SerializedName("extra_items")
        val extraItems: List<String>?,
        @SerializedName("quantity")
        val quantity: Int
    ) {
        /**
         * A Dish sends null main and extra items; a Buffet sends the ids of its selected main and
         * extra items only, as the order's ItemMenuRequest does.
         */
        constructor(menu: Menu) : this(
            menu.id,
            when (menu) {
                is Menu.Dish -> null
                is Menu.Buffet -> menu.selectedMainItems.map { it.id }
            },
            when (menu) {
                is Menu.Dish -> null
                is Menu.Buffet -> menu.selectedExtraItems.map { it.id }
            },
            menu.quantity
        )
    }
}
