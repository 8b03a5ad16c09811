/*
 * Partner metadata that carries only an optional till value, converted one to one into
 * PartnerMetadata.
 */
package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.PartnerMetadata
import com.google.gson.annotations.SerializedName

data class PartnerMetadataResponse(

    @SerializedName("till")
    val till: String?
) : ResponseObject<PartnerMetadata> {
    /**
     * A null till stays null in the domain object.
     */
    override fun toDomain(): PartnerMetadata {
        return PartnerMetadata(
            till = till
        )
    }
}
