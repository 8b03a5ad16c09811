/*
 * Converts a price estimation reply to FoodOrderEstimation, mapping each estimation in order.
 */
package com.gartara.data.entity.food.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.FoodOrderEstimation

import java.io.IOException

import com.google.gson.annotations.SerializedName

class FoodOrderEstimationResponse(
  @SerializedName("merchant_id")
  val merchantId: String,
  @SerializedName("estimations")
  val estimations: List<FoodPriceInfoResponse>
) : ResponseObject<FoodOrderEstimation> {
    @Throws(IOException::class)
    override fun toDomain() = FoodOrderEstimation(
        merchantId,
        estimations.map { it.toDomain() }
    )
}
