/*
 * Reads pagination keyed current_page, last_page and total, and yields the same domain Meta type
 * as the page/total_pages variant.
 */
package com.gartara.data.entity.base.pagination

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject

class PaginationMetaResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("total")
    val total: Int
) : ResponseObject<PaginationObject.Meta> {

    override fun toDomain(): PaginationObject.Meta {
        // Values pass through unchecked, so zero or negative pages reach the domain as they are.
        return PaginationObject.Meta(currentPage, lastPage, total)
    }

}
