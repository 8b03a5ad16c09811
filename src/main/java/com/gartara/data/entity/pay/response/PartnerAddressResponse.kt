/*
 * Holds a partner's address as Gson reads it and copies each field, one for one, into the domain
 * PartnerAddress.
 */
package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.PartnerAddress
import com.google.gson.annotations.SerializedName

data class PartnerAddressResponse(

    @SerializedName("line1")
    val line1: String?,

    @SerializedName("line2")
    val line2: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("postal_code")
    val postalCode: String?,

    @SerializedName("area")
    val area: String?
) : ResponseObject<PartnerAddress> {
    /**
     * Every field is nullable and passed through as is, so a JSON key that is missing stays null.
     * postalCode, read from "postal_code", fills the domain's postal_code parameter.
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
