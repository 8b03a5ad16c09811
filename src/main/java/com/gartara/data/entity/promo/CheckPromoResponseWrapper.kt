/*
 * Unwraps the promo under the "data" key of a check response and passes it to PromoResponse for
 * conversion to a domain Promo.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.Promo
import com.google.gson.annotations.SerializedName

class CheckPromoResponseWrapper(@SerializedName("data") val promoResponse: PromoResponse) :
    ResponseObject<Promo> {

    override fun toDomain(): Promo {
        return promoResponse.toDomain()
    }
}
