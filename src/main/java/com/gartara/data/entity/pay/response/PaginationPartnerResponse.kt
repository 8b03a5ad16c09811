/*
 * Outer paged partner search response: Gson reads the "data" object into the payload.
 */
package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.Partner
import com.google.gson.annotations.SerializedName

class PaginationPartnerResponse(

    @SerializedName("data")
    val payload: PaginationPartnerResponsePayload
) : ResponseObject<HitsObject<Partner>> {
    /**
     * Adds nothing of its own and returns exactly what the payload builds.
     */
    override fun toDomain(): HitsObject<Partner> {
        return payload.toDomain()
    }
}
