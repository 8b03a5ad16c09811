package com.gartara.data.entity.food.request

import com.gartara.domain.entity.food.Menu

import com.google.gson.annotations.SerializedName as c_2

class ItemMenuRequest(
    @c_2("dish_id")
    val menuId: String,
    @c_2("main_items")
    val mainItemIdsList: List<String>?,
    @c_2("extra_items")
    val extraItemIdsList: List<String>?,
    @c_2("quantity")
    val quantity: Int
) {
    /**
     * Only a Buffet sends ids, and only of its selected items; a Dish, or a Buffet with no
     * selection list, sends null for both lists.
     */
    constructor(menu: Menu) : this(
        menu.id,
        (menu as? Menu.Buffet)?.selectedMainItems?.map { it.id },
        (menu as? Menu.Buffet)?.selectedExtraItems?.map { it.id },
        menu.quantity
    )
}
