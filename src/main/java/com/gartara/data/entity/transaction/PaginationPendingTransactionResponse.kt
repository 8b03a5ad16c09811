package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.OmPaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction

class PaginationPendingTransactionResponse(
    @SerializedName("data")val data: List<DenariusPendingTransactionResponse>,
    @SerializedName("meta")val meta: OmPaginationMetaResponse
) {

    /**
     * The PendingTopUp flag is true exactly when this page holds at least one item; an empty data
     * list gives false.
     */
    fun getPendingDomain() = PendingTopUp(data.isNotEmpty())


    fun toDomain(): PaginationObject<Transaction> = PaginationObject(
        list = data.map { it.toDomain() },
        meta = meta.toDomain()
    )
}
