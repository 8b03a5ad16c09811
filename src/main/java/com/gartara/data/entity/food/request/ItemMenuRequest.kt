/*
 * Describes one ordered menu item as dish id, quantity and, for buffets, the ids of the chosen
 * main and extra items.
 */
package com.gartara.data.entity.food.request

import com.gartara.domain.entity.food.Menu

import com.google.gson.annotations.SerializedName

class ItemMenuRequest(
    @SerializedName("dish_id")
    val menuId: String,
    @SerializedName("main_items")
    val mainItemIdsList: List<String>?,
    @SerializedName("extra_items")
    val extraItemIdsList: List<String>?,
    @SerializedName("quantity")
    val quantity: Int
) {
    /**
     * Non-Buffet menus fail the as? cast, so both id lists are null.
     */
    constructor(menu: Menu) : this(
        menu.id,
        (menu as? Menu.Buffet)?.selectedMainItems?.map { it.id },
        (menu as? Menu.Buffet)?.selectedExtraItems?.map { it.id },
        menu.quantity
    )
}
