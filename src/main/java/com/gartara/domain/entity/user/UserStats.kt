package com.gartara.domain.entity.user

/**
 * How many rides and how many payments of the user went through.
 */
data class UserStats(
    val numberOfSuccessfulRides: Int,
    val numberOfSuccessfulTransactions: Int
)
