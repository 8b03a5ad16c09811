/*
 * Converts a reply whose data is a list of breakdown entries into domain RatingBreakDown objects,
 * keeping the list order.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.google.gson.annotations.SerializedName

class RatingBreakDownResponse(@SerializedName("data") val data: List<RatingBreakDownData>) : ResponseObject<List<RatingBreakDown>> {
    override fun toDomain(): List<RatingBreakDown> {
        // Each entry maps one to one, with arguments in RatingBreakDown's constructor order, and
        // each nested WordEntity converts through asDomain.
        return data.map {
            RatingBreakDown(it.idPk,
                it.ratingIndex,
                it.id,
                it.rideType,
                it.vehicleType,
                it.comment,
                it.words.map { item -> item.asDomain() })
        }
    }
}
