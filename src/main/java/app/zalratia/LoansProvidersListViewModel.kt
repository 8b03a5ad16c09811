/*
 * Starts loading the merchant list as soon as the view model is created and exposes it as screen
 * state. Each Success emission is sent as a MerchantsLoaded action, which onReduceState turns into
 * OnMerchantsLoaded. A Failure is marked handled and passed to handleFailure with a lambda that
 * calls loadMerchants again.
 */
package app.zalratia

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.android_core_ui.presentation.BaseViewModel2.Action as ViewAction
import com.gartara.android_core_ui.presentation.BaseViewModel2.State as ViewState
import customer.CategoryMerchants
import resource.Resource
import usecases.news.GetNewsUseCase
import kotlinx.coroutines.flow.collect

class LoansProvidersListViewModel(
    private val getLoansMerchants: GetNewsUseCase,
) : BaseViewModel2<LoansProvidersListViewModel.LoansState,
        LoansProvidersListViewModel.LoansViewAction>(
    initialState = LoansState.InitialState,
) {
    init {
        loadMerchants()
    }

    fun loadMerchants() {
        launchAndRegisterJob {
            // Every emission of the flow is collected, so a use case that emits twice replaces the
            // list twice. Emissions that are neither Success nor Failure are ignored.
            getLoansMerchants.invoke(Unit).collect {
                if (it is Resource.Success)
                    sendAction(LoansViewAction.MerchantsLoaded(it.data))
                if (it is Resource.Failure) {
                    val exception = it.exception
                    it.getAndmarkHandled()
                    handleFailure(exception) { loadMerchants() }
                }
            }

        }
    }


    /**
     * The current state is ignored, so the newest loaded list always replaces whatever state came
     * before.
     */
    override fun onReduceState(currentState: LoansState, viewAction: LoansViewAction) =
        when (viewAction) {
            is LoansViewAction.MerchantsLoaded -> {
                LoansState.OnMerchantsLoaded(viewAction.merchants)
            }
        }

    sealed class LoansState : ViewState {
        object InitialState : LoansState()
        data class OnMerchantsLoaded(
            val merchants: List<CategoryMerchants>,
        ) : LoansState()


    }

    sealed class LoansViewAction : ViewAction {
        data class MerchantsLoaded(
            val merchants: List<CategoryMerchants>,
        ) : LoansViewAction()
    }
}
