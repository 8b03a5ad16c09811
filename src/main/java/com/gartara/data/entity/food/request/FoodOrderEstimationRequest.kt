package com.gartara.data.entity.food.request

import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.domain.entity.food.Menu

import com.google.gson.annotations.SerializedName as c_2

/**
 * Body for pricing a cart before ordering: one MenuRequest per menu entry, tied to one merchant
 * and destination.
 */
class FoodOrderEstimationRequest(
    @c_2("destination")
    val destination: LocationRequest,
    @c_2("merchant_id")
    val merchantId: String?,
    @c_2("items")
    val items: List<MenuRequest>
) {
    class MenuRequest(
        @c_2("dish_id")
        val dishId: String,
        @c_2("main_items")
        val mainItems: List<String>?,
        @c_2("extra_items")
        val extraItems: List<String>?,
        @c_2("quantity")
        val quantity: Int
    ) {
        /**
         * A Dish sends null main and extra items; a Buffet sends the ids of all its main and extra
         * items, not only the selected ones.
         */
        constructor(menu: Menu) : this(
            menu.id,
            when (menu) {
                is Menu.Dish -> null
                is Menu.Buffet -> menu.mainItems.map { it.id }
            },
            when (menu) {
                is Menu.Dish -> null
                is Menu.Buffet -> menu.extraItems.map { it.id }
            },
            menu.quantity
        )
    }
}
