/*
 * Loads purchase data once, when the view model is created, and keeps it in an immutable view
 * state. The init block starts a job that collects the use case's flow. Each success becomes a
 * PurchaseDataLoaded action, which onReduceState turns into a new state carrying that data, and
 * each failure goes to handleFailure.
 */
package airtime.viewmodel

import airtime.purchase.PurchaseDataUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import airtime.model.PurchaseData
import resource.Resource
import kotlinx.coroutines.flow.collect

internal class OtherAmountViewModel(
    private val getPurchaseDataUseCase: PurchaseDataUseCase
) : BaseViewModel2<OtherAmountViewModel.ViewState, OtherAmountViewModel.ViewAction>(ViewState()) {

    init {
        getPurchaseData()
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState = when (viewAction) {
        is ViewAction.PurchaseDataLoaded ->
            currentState.withPurchaseData(
                purchaseData = viewAction.purchaseData
            )
    }


    private fun getPurchaseData() {
        launchAndRegisterJob {
            // Every Success replaces the stored data, even with null. Results that are neither
            // Success nor Failure fall through both checks and change nothing.
            getPurchaseDataUseCase.invoke(Unit).collect {
                if (it is Resource.Success)
                    sendAction(ViewAction.PurchaseDataLoaded(it.data))
                // No retry block is passed here, unlike the limits view model in app.data.
                if (it is Resource.Failure) handleFailure(
                    it.error
                )
            }
        }
    }


    internal data class ViewState(
        val purchaseData: PurchaseData? = null
    ) : BaseViewModel2.State {
        /**
         * Builds a new ViewState from the argument alone. With purchaseData as the only field,
         * this gives the same result as copy(purchaseData = purchaseData).
         */
        fun withPurchaseData(
            purchaseData: PurchaseData?
        ) = ViewState(
            purchaseData = purchaseData
        )
    }

    internal sealed class ViewAction : BaseViewModel2.Action {
        data class PurchaseDataLoaded(val purchaseData: PurchaseData?) : ViewAction()
    }
}
