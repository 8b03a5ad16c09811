package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.Partner
import com.google.gson.annotations.SerializedName as c_2

/**
 * id, name, isActive and phoneNumber are non-null in Kotlin, while image, metadata and address may
 * be absent.
 */
data class PartnerResponse(

    @c_2("id")
    val id: String,

    @c_2("name")
    val name: String,

    @c_2("is_active")
    val isActive: Boolean,

    @c_2("image_url")
    val image: String?,

    @c_2("phone_number")
    val phoneNumber: String,

    @c_2("metadata")
    val metadata: PartnerMetadataResponse?,

    @c_2("address")
    val address: PartnerAddressResponse?
) : ResponseObject<Partner> {
    /**
     * Nested metadata and address are mapped only when present, otherwise left null.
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
