package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.DishCategory

/**
 * One dish category of a merchant's menu, as the dish-categories endpoint returns it.
 */
data class DishCategoryResponse(
	@SerializedName("id") val id: String,
	@SerializedName("name") val name: String,
	@SerializedName("priority") val priority: Int
) : ResponseObject<DishCategory> {

	override fun toDomain(): DishCategory = DishCategory(id, name, priority)
}
