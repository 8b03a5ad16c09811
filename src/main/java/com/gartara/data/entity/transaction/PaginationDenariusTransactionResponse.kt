package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.Transaction

/**
 * Wraps one page of transactions with its paging metadata.
 */
class PaginationDenariusTransactionResponse(
    @SerializedName("data")val data: List<TransactionResponse>,
    @SerializedName("meta")val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<Transaction>> {
    /**
     * Each item is mapped on its own; the page keeps the server's order and paging info.
     */
    override fun toDomain(): PaginationObject<Transaction> = PaginationObject(
        list = data.map { it.toDomain() },
        meta = meta.toDomain()
    )
}
