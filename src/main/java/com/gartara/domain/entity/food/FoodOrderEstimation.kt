/*
 * Pairs a merchant id with its list of food price estimates.
 */
package com.gartara.domain.entity.food

data class FoodOrderEstimation(
    val merchantId: String,
    val estimations: List<FoodPriceInfo>
)
