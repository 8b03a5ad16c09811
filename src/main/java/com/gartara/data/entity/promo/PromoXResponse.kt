/*
 * Turns the Gson-parsed promo progress payload into a domain PromoX, keeping target and current as
 * sent. A missing name becomes an empty string, a missing enabled flag becomes false, and code
 * details are converted only when present.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.promo.PromoX
import com.google.gson.annotations.SerializedName
import java.text.ParseException

class PromoXResponse(
    @SerializedName("target")
    val target: Int,
    @SerializedName("current")
    val current: Int,
    @SerializedName("promotion_name")
    val promotionName : String?,
    @SerializedName("promo_code_enabled")
    val promoCodeEnabled : Boolean?,
    @SerializedName("promo_code_details")
    val promoXCodeDetailsResponse:PromoXCodeDetailsResponse?
) {
    @Throws(ParseException::class)
    fun toDomain() : PromoX {
        return PromoX(
            target,
            current,
            promotionName.orEmpty(),
            promoCodeEnabled ?: false,
            promoXCodeDetailsResponse?.toDomain()
        )
    }
}
