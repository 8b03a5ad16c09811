package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.place.LocationResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.merchant.MerchantType
import java.util.Locale

data class MerchantResponse(
	@SerializedName("id") val id: String,
	@SerializedName("name") val name: String,
	@SerializedName("location") val location: LocationResponse,
	@SerializedName("distance") val distance: Double?,
	@SerializedName("cuisines") val merchantCategories: List<MerchantCategoryResponse>,
	@SerializedName("rating") val rating: Double,
	@SerializedName("photo") val photo: String?,
	@SerializedName(value = "opened", alternate = ["enabled"]) val isOpened: Boolean,
	@SerializedName("type") val type: String
) : ResponseObject<Merchant> {
	override fun toDomain(): Merchant {
		return Merchant(
			id = id,
			name = name,
			location = location.toDomain(),
			distance = distance,
			merchantCategories = merchantCategories.map { it.toDomain() },
			rating = rating,
			isOpened = isOpened,
			photo = photo,
			type = MerchantType.valueOf(type.uppercase(Locale.getDefault()))
		)
	}
}
