/*
 * Bundles a chosen ride summary and wallet estimate with an optional sbNumber.
 */
package app.inject.fragments

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

data class BusinessRequestData(
    val rideSummaryUI: RideSummaryUI,
    val walletEstimate: WalletEstimate,
    val sbNumber: Int?
)
