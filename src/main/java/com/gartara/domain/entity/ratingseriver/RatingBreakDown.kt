/*
 * Groups one rating's index, ride and vehicle types and comment with its attached RatingWord list.
 */
package com.gartara.domain.entity.ratingseriver

data class RatingBreakDown(
    val idPk: Int,
    val ratingIndex: Int,
    val id: String,
    val rideType: String,
    val vehicleType: String,
    val comment: String,
    val words: List<RatingWord>
)
