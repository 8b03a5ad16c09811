/*
 * Starts loading merchant categories as soon as the view model is created and turns each emitted
 * result into an action, which onReduceState folds into a new state. Success wraps the list in an
 * Event and clears the error. Failure sets the error and passes a retry to handleFailure. Loading
 * clears any error.
 */
package app.merchants.ui

import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.CategoryMerchants
import phone.validation.Event
import resource.Resource
import kotlinx.coroutines.flow.collect
import usecases.news.GetNewsListUseCase as GetMerchantsUseCase

class MerchantsViewModel(
    private val getMerchantsUseCase: GetMerchantsUseCase
) : BaseViewModel2<MerchantsViewModel.ViewState, MerchantsViewModel.ViewAction>(ViewState()) {

    init {
        getMerchants()
    }

    private fun getMerchants() {
        launchAndRegisterJob {
            getMerchantsUseCase(Unit).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        sendAction(ViewAction.Merchants(result.data))
                    }
                    is Resource.Failure -> {
                        sendAction(ViewAction.ShowError)
                        // The lambda given as retry restarts the whole load by calling
                        // getMerchants again.
                        handleFailure(result.throwable) { getMerchants() }
                    }
                    is Resource.Loading -> {
                        sendAction(ViewAction.ClearError)
                    }
                }
            }
        }
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        return when (viewAction) {
            is ViewAction.Merchants -> {
                // Only this branch keeps earlier fields through copy. ShowError and ClearError
                // build a fresh state, which drops any merchants already held.
                currentState.copy(
                    merchants = Event(viewAction.merchants),
                    error = false
                )
            }
            is ViewAction.ShowError -> {
                ViewState(merchants = null, error = true)
            }
            is ViewAction.ClearError -> {
                // Loading therefore also resets merchants to null until the next Success.
                ViewState(error = false)
            }
        }
    }

    sealed class ViewAction : BaseViewModel2.Action {

        object ShowError : ViewAction()
        object ClearError : ViewAction()

        data class Merchants(val merchants: List<CategoryMerchants>) : ViewAction()
    }

    /**
     * error is null before any result, true after a failure and false after success or loading.
     */
    data class ViewState(
        val merchants: Event<List<CategoryMerchants>>? = null,
        val error: Boolean? = null
    ) : BaseViewModel2.State
}
