/*
 * Maps a pagination block keyed page, total_pages and total_entries onto the domain
 * PaginationObject.Meta.
 */
package com.gartara.data.entity.base.pagination

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject

class OmPaginationMetaResponse(
    @SerializedName("page")
    val currentPage: Int,
    @SerializedName("total_pages")
    val lastPage: Int,
    @SerializedName("total_entries")
    val total: Int
) : ResponseObject<PaginationObject.Meta> {

    override fun toDomain(): PaginationObject.Meta {
        // Arguments are positional, so lastPage receives total_pages and total receives
        // total_entries.
        return PaginationObject.Meta(currentPage, lastPage, total)
    }

}
