/*
 * Holds the options-screen state in a BaseViewModel2 reducer that starts at EmptyState.
 * OptionsAction has no subclasses, and the reducer maps any action back to EmptyState, so the
 * state stays EmptyState.
 */
package app.billpayments.ui

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.android_core_ui.presentation.BaseViewModel2.Action
import com.gartara.android_core_ui.presentation.BaseViewModel2.State

class OptionsStore : BaseViewModel2<OptionsStore.OptionsState, OptionsStore.OptionsAction>(OptionsStore.OptionsState.EmptyState) {
    override fun onReduceState(currentState: OptionsState, viewAction: OptionsAction): OptionsState {
        return when (viewAction) {
            else -> {
                OptionsState.EmptyState
            }
        }
    }

    sealed class OptionsAction : Action {

    }

    /**
     * The state of the options screen
     */
    sealed class OptionsState : State {

        /**
         * As a singleton object, every emitted state is the same instance.
         */
        object EmptyState: OptionsState()
    }
}
