/*
 * Bundles observable wallet estimate state: all estimates and the selected one, single-tier and
 * loading flags, and promo details. It also carries a callback that receives a WalletEstimate.
 */
package app.inject.fragments

import androidx.lifecycle.LiveData
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

data class WalletEstimateData(
    val walletEstimate: LiveData<WalletEstimateWithPriceInfo>,
    val selectedWalletEstimate: LiveData<WalletEstimateWithPriceInfo>,
    val isSingleTier: LiveData<Boolean>,
    val isLoading: LiveData<Boolean>,
    val promoDetails: LiveData<RideSummaryUI.PromoDetails>,
    val onSelect: (WalletEstimate) -> Unit
)
