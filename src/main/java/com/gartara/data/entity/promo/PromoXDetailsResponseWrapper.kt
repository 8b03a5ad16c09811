/*
 * Unwraps the promo-code details under the "data" key and passes them to PromoXCodeDetailsResponse
 * for conversion to the domain type.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.PromoXDetails
import com.google.gson.annotations.SerializedName
import java.text.ParseException

data class PromoXDetailsResponseWrapper(
    @SerializedName("data") val promoXCodeDetailsResponse: PromoXCodeDetailsResponse
) : ResponseObject<PromoXDetails> {

    /**
     * Repeats the ParseException declaration so callers see that the inner conversion can fail.
     */
    @Throws(ParseException::class)
    override fun toDomain() =
        promoXCodeDetailsResponse.toDomain()
}
