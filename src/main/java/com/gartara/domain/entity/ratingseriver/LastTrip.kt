/*
 * Pairs a trip's identifier with a flag recording whether that trip has been rated.
 */
package com.gartara.domain.entity.ratingseriver

data class LastTrip(
    val tripId: String,
    val isRated: Boolean
)
