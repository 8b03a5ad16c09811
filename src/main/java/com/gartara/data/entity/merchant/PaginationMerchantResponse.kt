package com.gartara.data.entity.merchant

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.merchant.Merchant

class PaginationMerchantResponse(
    @SerializedName("data") val data: List<MerchantResponse>,
    @SerializedName("meta") val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<Merchant>> {
    /**
     * Converts every merchant in the page; one merchant with an unknown type throws and fails the
     * whole page.
     */
    override fun toDomain(): PaginationObject<Merchant> {
        return PaginationObject(
            list = data.map { it.toDomain() },
            meta = meta.toDomain()
        )
    }
}
