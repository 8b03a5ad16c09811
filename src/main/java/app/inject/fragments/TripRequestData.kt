package app.inject.fragments

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

data class TripRequestData(
    val rideSummaryUI: RideSummaryUI,
    val walletEstimate: WalletEstimate,
    val requiredApprovalRequest: Boolean
) {
    /**
     * Carries the summary and estimate over unchanged; the approval flag is dropped and the number
     * may be null.
     */
    fun toRequestWithSbNumber(sbNumber: Int?): BusinessRequestData =
        BusinessRequestData(rideSummaryUI, walletEstimate, sbNumber)
}
