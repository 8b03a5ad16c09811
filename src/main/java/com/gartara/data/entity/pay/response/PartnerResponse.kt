package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.Partner
import com.google.gson.annotations.SerializedName

data class PartnerResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("is_active")
    val isActive: Boolean,

    @SerializedName("image_url")
    val image: String?,

    @SerializedName("phone_number")
    val phoneNumber: String,

    @SerializedName("metadata")
    val metadata: PartnerMetadataResponse?,

    @SerializedName("address")
    val address: PartnerAddressResponse?
) : ResponseObject<Partner> {
    /**
     * Nested objects use safe calls, so a metadata or address JSON object that is absent yields
     * null in Partner instead of being converted.
     */
    override fun toDomain(): Partner {
        return Partner(
            id = id,
            name = name,
            image = image,
            isActive = isActive,
            phoneNumber = phoneNumber,
            metadata = metadata?.toDomain(),
            address = address?.toDomain()
        )
    }
}
