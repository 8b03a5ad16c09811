/*
 * Converts ride and payment totals to domain UserStats, and any null or missing count becomes
 * zero.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.UserStats

data class StatsResponse(
    @SerializedName("totalRides")
    val totalNumberOfSuccessfulRides: Int?,
    @SerializedName("totalPayments")
    val totalNumberOfSuccessfulTransactions: Int?
) : ResponseObject<UserStats> {
    /**
     * For example, {"totalRides": 5} with no totalPayments gives 5 successful rides and 0
     * successful transactions.
     */
    override fun toDomain(): UserStats {
        return UserStats(
            numberOfSuccessfulRides = totalNumberOfSuccessfulRides ?: 0,
            numberOfSuccessfulTransactions = totalNumberOfSuccessfulTransactions ?: 0
        )
    }
}
