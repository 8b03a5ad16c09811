/*
 * Carries the discount for a service's next promotion, as a fixed amount and as a percentage,
 * either of which may be absent.
 */
package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.PromoCode
import com.google.gson.annotations.SerializedName

class PromoCodeResponse(
    @SerializedName("next_promo_amount_off")
    val nextPromoAmountOff: Int?,
    @SerializedName("next_promo_percentage_off")
    val nextPromoPercentageOff: Float?,
) : ResponseObject<PromoCode> {

    /**
     * toInt truncates the percentage toward zero, so 12.9 becomes 12; a null percentage stays
     * null.
     */
    override fun toDomain(): PromoCode =
        PromoCode(
            nextPromoAmountOff = nextPromoAmountOff,
            nextPromoPercentageOff = nextPromoPercentageOff?.let { it.toInt() }
        )
}
