/*
 * Copies a Gson-parsed cuisine entry's id and name straight into a domain MerchantCategory, with
 * no transformation.
 */
package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.merchant.MerchantCategory

data class MerchantCategoryResponse(
	@SerializedName("id") val id: String,
	@SerializedName("name") val name: String
) : ResponseObject<MerchantCategory> {
	override fun toDomain(): MerchantCategory {
		return MerchantCategory(id, name)
	}
}
