/*
 * Unwraps a "data" array of reward entries and converts each with asDomain in the same order. An
 * empty array gives an empty list.
 */
package com.gartara.data.entity.promo

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.promo.PromoXRewards
import com.google.gson.annotations.SerializedName

data class PromoXRewardsResponseWrapping(
    @SerializedName("data")
    val data: List<PromoXRewardsResponse>
) : ResponseObject<List<PromoXRewards>> {
    override fun toDomain(): List<PromoXRewards> = data.map { it.asDomain() }
}
