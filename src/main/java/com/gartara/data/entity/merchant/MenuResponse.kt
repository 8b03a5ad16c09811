package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.KnownDishTypes
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem
import java.util.Locale

class MenuResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val dishType: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("dish_category_id") val categoryId: String,
    @SerializedName("price") val price: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("main_items") val main: List<MenuItemResponse>,
) : ResponseObject<Menu> {
    override fun toDomain(): Menu {
        // This mapper has no fallback, unlike the item mapper. A type with no KnownDishTypes
        // constant, such as "combo", makes valueOf throw IllegalArgumentException and aborts the
        // conversion.
        val type = KnownDishTypes.valueOf(dishType.uppercase(Locale.ROOT))
        return when (type) {
            KnownDishTypes.DISH -> Menu.Dish(
                id = id,
                name = name,
                description = description,
                categoryId = categoryId,
                price = price,
                currency = currency,
                photo = photo.orEmpty(),
                0,
                limit = limit
            )
            KnownDishTypes.BUFFET -> Menu.Buffet(
                id = id,
                name = name,
                description = description,
                categoryId = categoryId,
                price = price,
                currency = currency,
                photo = photo.orEmpty(),
                0,
                limit = limit,
                mainItems = main.mapNotNull { it.toDomain() as? MenuItem.Main },
                extraItems = listOf()
            )
        }

    }
}
