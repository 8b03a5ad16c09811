/*
 * Unwraps the "data" envelope of a promo progress response and hands conversion to PromoXResponse,
 * so its declared ParseException passes straight through.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.PromoX
import com.google.gson.annotations.SerializedName
import java.text.ParseException

data class PromoXResponseWrapper(
    @SerializedName("data")
    val promoXResponse: PromoXResponse
) : ResponseObject<PromoX> {
    @Throws(ParseException::class)
    override fun toDomain(): PromoX = promoXResponse.toDomain()
}
