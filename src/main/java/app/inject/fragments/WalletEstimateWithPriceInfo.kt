/*
 * Attaches a currency, an original and a final price, and an optional promo to a wallet estimate.
 * Each price is a pair of doubles.
 */
package app.inject.fragments

import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.ride.WalletEstimate

data class WalletEstimateWithPriceInfo(
    val currency: String,
    val originalPrice: Pair<Double, Double>,
    val finalPrice: Pair<Double, Double>,
    val promo: Promo?,
    val walletEstimate: WalletEstimate
)
