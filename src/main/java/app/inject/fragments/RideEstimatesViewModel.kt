/*
 * Keeps the estimates screen's state as LiveData for observers: loading, the selected flag, retry
 * and show-summary events, the chosen trip request with or without an sbNumber, and approval data.
 * Every setter and clear method uses postValue, so calls may come from any thread and observers
 * get the value later on the main thread. The clear methods post null, or false for the selected
 * flag, which resets that stream for its observers.
 */
package app.inject.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate

class RideEstimatesViewModel(
    private val retry: () -> Unit,
    private val setAsSelected: () -> Boolean
) {

    /**
     * Starts false. setLoading turns it on, and setSelected, hideSummaryLoading and
     * hideBusinessSentLoading turn it off through resetLoading.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSelected = MutableLiveData(false)
    val selected: LiveData<Boolean> = mutableSelected

    /**
     * Has no initial value, so observers receive nothing until retry posts Unit, and the value
     * stays until clearRetry posts null.
     */
    private val mutableRetryEvent = MutableLiveData<Unit>()
    val retryEvent: LiveData<Unit> = mutableRetryEvent

    private val mutableSelectedSummary = MutableLiveData<TripRequestData>()
    val selectedSummary: LiveData<TripRequestData> = mutableSelectedSummary

    /**
     * Pairs the trip request with the optional sbNumber, which is null unless a caller passes one.
     */
    private val mutableSelectedSummaryWithSb = MutableLiveData<Pair<TripRequestData, Int?>>()
    val selectedSummaryWithSb: LiveData<Pair<TripRequestData, Int?>> = mutableSelectedSummaryWithSb

    private val mutableApprovalRequired = MutableLiveData<Boolean>()
    val approvalRequired: LiveData<Boolean> = mutableApprovalRequired

    private val mutableApproval = MutableLiveData<BusinessRequestData>()
    val approval: LiveData<BusinessRequestData> = mutableApproval

    private val mutableShowSummary = MutableLiveData<Unit>()
    val showSummary: LiveData<Unit> = mutableShowSummary


    fun clearApproval() {
        mutableApproval.postValue(null)
    }

    fun clearApprovalRequired() {
        mutableApprovalRequired.postValue(null)
    }

    fun clearSelectedSummary() {
        mutableSelectedSummary.postValue(null)
    }

    fun clearSelectedSummaryWithSb() {
        mutableSelectedSummaryWithSb.postValue(null)
    }

    fun clearRetry() {
        mutableRetryEvent.postValue(null)
    }

    fun clearSelected() {
        mutableSelected.postValue(false)
    }

    fun setLoading() {
        mutableLoading.postValue(true)
    }

    /**
     * The summary-info button asks for the price summary's sheet, which the summary opens.
     */
    fun startShowSummary() {
        mutableShowSummary.postValue(Unit)
    }

    fun hideSummaryLoading() {
        resetLoading()
    }

    fun hideBusinessSentLoading() {
        resetLoading()
    }

    private fun resetLoading() {
        mutableLoading.postValue(false)
    }

    fun setApproval(approval: BusinessRequestData) {
        mutableApproval.postValue(approval)
    }

    fun setApprovalRequired() {
        mutableApprovalRequired.postValue(true)
    }

    /**
     * The isBusiness argument becomes requiredApprovalRequest on the posted trip request.
     */
    fun setSelectedSummary(
        ui: RideSummaryUI,
        walletEstimate: WalletEstimate,
        isBusiness: Boolean
    ) {
        mutableSelectedSummary.postValue(
            TripRequestData(
                rideSummaryUI = ui,
                walletEstimate = walletEstimate,
                requiredApprovalRequest = isBusiness
            )
        )
    }

    /**
     * Sets the selected flag and clears loading in one call, so a selection also ends any loading
     * indicator.
     */
    fun setSelected() {
        mutableSelected.postValue(true)
        resetLoading()
    }

    fun setSelectedSummaryWithSb(
        rideSummaryUI: RideSummaryUI,
        walletEstimate: WalletEstimate,
        requiredApprovalRequest: Boolean,
        initSBNumber: Int? = null
    ) {
        mutableSelectedSummaryWithSb.postValue(
            TripRequestData(
                rideSummaryUI = rideSummaryUI,
                walletEstimate = walletEstimate,
                requiredApprovalRequest = requiredApprovalRequest,

                ) to initSBNumber
        )
    }

    fun retry() {
        mutableRetryEvent.postValue(Unit)
    }
}
