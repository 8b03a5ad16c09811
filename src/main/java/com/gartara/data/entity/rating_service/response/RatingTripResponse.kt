/*
 * Reply whose data integer may be absent from the JSON.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject

data class RatingTripResponse constructor(
    val data: Int?
) : ResponseObject<Int> {
    /**
     * A missing data value becomes 0, so callers get a plain Int instead of null.
     */
    override fun toDomain(): Int = data ?: 0
}
