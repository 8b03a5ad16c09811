/*
 * Holds one page of business requests as Gson reads it and converts it into a domain
 * PaginationObject, mapping each item through BusinessRequestResponse.asModel.
 */
package com.gartara.data.entity.business_trip.requests

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.business_trip.BusinessRequest

data class BusinessRequestsListResponseWrapper(
    @SerializedName("data")
    val data: List<BusinessRequestResponse>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int
) : ResponseObject<PaginationObject<BusinessRequest>> {

    /**
     * lastPage is the ceiling of total/limit in integer arithmetic: total 45 and limit 20 give
     * (45+19)/20 = 3. A zero or negative limit falls back to the current page instead of dividing
     * by zero.
     */
    override fun toDomain(): PaginationObject<BusinessRequest> =
        PaginationObject(
            list = data.map { it.asModel() },
            meta = PaginationObject.Meta(currentPage = page, lastPage = if (limit > 0) (total + limit - 1) / limit else page, total = total),
            null
        )
}
