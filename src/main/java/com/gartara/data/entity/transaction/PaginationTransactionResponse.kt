/*
 * Turns a page of transaction JSON into a domain PaginationObject by converting each item with the
 * owner's msisdn and pairing the list with the converted meta.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.OmPaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import java.text.ParseException

class PaginationTransactionResponse(
        @SerializedName("data") val data: List<DenariusTransactionResponse>,
        @SerializedName("meta") val meta: OmPaginationMetaResponse
) {
    @Throws(ParseException::class)
    fun toDomain(ownerMsisdn: String): PaginationObject<Transaction> {
        // Items keep server order; empty data yields an empty page.
        return PaginationObject(data.map { it.toDomain(ownerMsisdn) }, meta.toDomain())
    }
}
