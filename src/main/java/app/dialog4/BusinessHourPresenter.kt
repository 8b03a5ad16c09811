/*
 * Fetches the open status once, while the presenter is being constructed, and exposes it as view
 * state. The use case is called with Unit and returns a pair: the first value is the open flag and
 * the second is a nullable message id. Both values go into a BusinessHourLoaded action, which the
 * reducer turns into the new state.
 */
package app.dialog4

import telranex.GetOpenStatusUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.android_core_ui.presentation.BaseViewModel2.Action
import com.gartara.android_core_ui.presentation.BaseViewModel2.State

class BusinessHourPresenter(
    private val businessHourUseCase: GetOpenStatusUseCase
) : BaseViewModel2<BusinessHourState, BusinessHourAction>(
    initialState = BusinessHourState()
) {

    init {
        loadBusinessHour()
    }

    private fun loadBusinessHour() {
        val businessHour = businessHourUseCase(Unit)
        sendAction(
            BusinessHourAction.BusinessHourLoaded(
                businessHour.first,
                businessHour.second
            )
        )
    }

    override fun onReduceState(
        currentState: BusinessHourState,
        viewAction: BusinessHourAction
    ): BusinessHourState {
        return when (viewAction) {
            is BusinessHourAction.BusinessHourLoaded -> {
                // The current state is ignored, so each loaded action builds a whole new state and
                // no earlier field survives.
                BusinessHourState(
                    isBusinessHour = viewAction.isBusinessHour,
                    businessHourMessageId = viewAction.businessHourMessageId
                )
            }
        }
    }

    class BusinessHourState(
        val isBusinessHour: Boolean = false,
        val businessHourMessageId: Int? = null
    ) : State

    sealed class BusinessHourAction : Action {
        data class BusinessHourLoaded(
            val isBusinessHour: Boolean = false,
            val businessHourMessageId: Int? = null,
        ) : BusinessHourAction()
    }
}
