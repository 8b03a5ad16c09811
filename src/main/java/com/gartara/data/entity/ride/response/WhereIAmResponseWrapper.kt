package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.WhereIAm

/**
 * Unwraps the "data" envelope and maps the location to the domain WhereIAm.
 */
data class WhereIAmResponseWrapper(
	@SerializedName("data") val whereIAmData: WhereIAmResponse
) : ResponseObject<WhereIAm> {

	override fun toDomain() = WhereIAm(
		country = whereIAmData.country,
		city = whereIAmData.city
	)
}
