/*
 * Converts a list of promos to domain objects, dropping any entry whose service type is missing or
 * names no KnownServiceTypes constant.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.promo.Promo
import com.google.gson.annotations.SerializedName
import java.util.Locale

class PromoResponseWrapper(
    @SerializedName("data") val promoResponse: List<PromoResponse>
) : ResponseObject<List<Promo>> {

    override fun toDomain() =
        promoResponse.filter {

            // A null service type and an unmatched one both end as null here, so only recognized
            // service types pass the filter.
            it.serviceType?.let { st ->
                try {
                    KnownServiceTypes.valueOf(st.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            } != null
        }.map {
            it.toDomain()
        }
}
