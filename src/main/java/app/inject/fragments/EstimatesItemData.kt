/*
 * Gathers the observable state and callbacks that one estimates item needs. This covers the
 * selected summary and wallet estimate, loading, tier and free-ride flags, and three priced ride
 * summaries plus the selected one. It also holds actions for the payment method, summary info,
 * selection and adding a business trip reason.
 */
package app.inject.fragments

import androidx.lifecycle.LiveData
import app.payment.DpoCardPaymentMethod
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType

data class EstimatesItemData(
    val selectedSummaryUiState: LiveData<SummaryUiState>,
    val selectedWalletEstimate: LiveData<WalletEstimateWithPriceInfo>,
    val isSingleTier: LiveData<Boolean>,
    val isLoading: LiveData<Boolean>,
    val allRideFree: LiveData<Boolean>,
    val rideType: RideType,
    val isSendOrder: Boolean,
    val selectedRideSummaryUiWithPriceInfo: LiveData<RideSummaryUiWithPriceInfo>,
    val firstRideSummaryUiWithPriceInfo: LiveData<RideSummaryUiWithPriceInfo>,
    val secondRideSummaryUiWithPriceInfo: LiveData<RideSummaryUiWithPriceInfo>,
    val thirdRideSummaryUiWithPriceInfo: LiveData<RideSummaryUiWithPriceInfo>,
    val businessTripReason: LiveData<String>,
    val showPaymentMethod: () -> Unit,
    val showSummaryInfo: () -> Unit,
    val onSelect: (RideSummaryUI) -> Unit,
    val addBusinessTripReason: () -> Unit
) {
    /**
     * Starts null and can only be changed from inside this class.
     */
    var approvalInfo: DpoCardPaymentMethod? = null
        private set
}
