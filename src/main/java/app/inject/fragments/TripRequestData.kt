package app.inject.fragments

import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.configuration.KnownServiceTypes
import ride.request.RideRequestParams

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

    /** A trip that still waits for a business approval is not confirmed and is not submitted. */
    fun isConfirmed(): Boolean = !requiredApprovalRequest

    /** The ride request for this trip, from its origin, as WalletEstimateHandler builds it. */
    fun toRequestParams(sbNumber: Int?): RideRequestParams = RideRequestParams(
        rideSummaryUI.origin.latitude,
        rideSummaryUI.origin.longitude,
        KnownServiceTypes.RIDE,
        sbNumber
    )
}
