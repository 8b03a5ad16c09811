package com.gartara.data.entity.pay.response

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.pay.Partner
import com.google.gson.annotations.SerializedName

class PaginationPartnerResponsePayload(

    @SerializedName("hits")
    val hits: List<PartnerResponse>,

    @SerializedName("total")
    val total: Int
) : ResponseObject<HitsObject<Partner>> {
    /**
     * The total is copied unchanged rather than counted from the list. For example, 3 hits with
     * total 40 give a 3-item list and total 40. Empty hits give an empty list.
     */
    override fun toDomain(): HitsObject<Partner> {
        return HitsObject(
            list = hits.map { it.toDomain() },
            total = total
        )
    }
}
