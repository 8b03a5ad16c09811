/*
 * Pairs a merchant id with its wallet estimates. The secondary constructor takes the merchant id
 * from a FoodOrderEstimation.
 */
package com.gartara.domain.entity.food

import com.gartara.domain.entity.ride.WalletEstimate

data class FoodOrderWalletEstimation(
    val merchantId: String,
    val estimations: List<WalletEstimate>,
) {
    constructor(foodOrderEstimation: FoodOrderEstimation, estimations: List<WalletEstimate>) : this(
        foodOrderEstimation.merchantId,
        estimations
    )
}
