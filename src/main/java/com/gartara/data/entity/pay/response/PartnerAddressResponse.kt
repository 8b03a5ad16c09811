package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.PartnerAddress
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every address field may be null and is passed through unchanged, with no defaults or trimming.
 */
data class PartnerAddressResponse(

    @c_2("line1")
    val line1: String?,

    @c_2("line2")
    val line2: String?,

    @c_2("city")
    val city: String?,

    @c_2("state")
    val state: String?,

    @c_2("country")
    val country: String?,

    @c_2("postal_code")
    val postalCode: String?,

    @c_2("area")
    val area: String?
) : ResponseObject<PartnerAddress> {
    /**
     * Copies each nullable field straight across, so absent values stay null in the domain
     * address.
     */
    override fun toDomain(): PartnerAddress {
        return PartnerAddress(
            line1 = line1,
            line2 = line2,
            city = city,
            state = state,
            country = country,
            postal_code = postalCode,
            area = area
        )
    }
}
