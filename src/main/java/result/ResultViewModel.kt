package result

import com.gartara.android_core_ui.presentation.BaseViewModel2
import telranex.BusinessHoursUseCase

/**
 * State of the wallet-to-bank result screen: whether it is now within business hours, read once
 * when the screen opens.
 */
class ResultViewModel(
    private val businessHoursUseCase: BusinessHoursUseCase
) : BaseViewModel2<ResultViewModel.ViewState, ResultViewModel.ViewAction>(ViewState()) {

    init {
        sendAction(ViewAction.BusinessHourChecked(businessHoursUseCase(Unit)))
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.BusinessHourChecked -> currentState.copy(isBusinessHour = viewAction.isBusinessHour)
        }

    data class ViewState(val isBusinessHour: Boolean = false) : BaseViewModel2.State

    sealed class ViewAction : BaseViewModel2.Action {
        class BusinessHourChecked(val isBusinessHour: Boolean) : ViewAction()
    }
}
