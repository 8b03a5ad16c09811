/*
 * Carries a postal address as parsed from JSON and copies its four fields one to one into the
 * domain Address.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Address

class AddressResponse(
    @SerializedName("line1")
    var line1: String,

    @SerializedName("line2")
    var line2: String,

    @SerializedName("city")
    var city: String,

    @SerializedName("country")
    var country: String
) : ResponseObject<Address> {
    override fun toDomain(): Address {
        return Address(
            line1 = line1,
            line2 = line2,
            city = city,
            country = country
        )
    }
}
