/*
 * Holds the entry dialog's UI state and turns user feedback into new dialog states. The feedback
 * methods send actions, which the base class passes to onReduceState to produce the next state.
 * omit and snooze run their use cases in the background without touching the state.
 */
package com.gartara.dradavel.presentation.entry

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.dradavel.domain.usecase.OmitUseCase
import com.gartara.dradavel.domain.usecase.SnoozeUseCase
import phone.validation.Event
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EntryViewModel(
    private val snoozeUseCase: SnoozeUseCase,
    private val omitUseCase: OmitUseCase
) : BaseViewModel2<EntryViewModel.ViewState, EntryViewModel.Action>(ViewState()) {

    /**
     * The dialog starts as TestTheWater until a feedback action replaces it.
     */
    data class ViewState(
        val uiState: Event<EntryDialogUI> = Event(EntryDialogUI.TestTheWater)
    ) : BaseViewModel2.State

    sealed class Action : BaseViewModel2.Action {
        object PositiveFeedback : Action()
        object NegativeFeedback : Action()
    }

    fun omit() {
        // GlobalScope is not tied to this view model, so the call keeps running after the screen
        // is cleared.
        GlobalScope.launch {
            omitUseCase.invokeStateless(Unit)
        }
    }

    fun snooze() {
        GlobalScope.launch {
            snoozeUseCase.invokeStateless(Unit)
        }
    }

    fun onNegativeFeedback() = sendAction(Action.NegativeFeedback)
    fun onPositiveFeedback() = sendAction(Action.PositiveFeedback)

    /**
     * Each action maps to one dialog state, and even a repeated action builds a new Event.
     */
    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when(viewAction) {
            Action.NegativeFeedback -> currentState.copy(uiState = Event(EntryDialogUI.NegativeFeedback))
            Action.PositiveFeedback -> currentState.copy(uiState = Event(EntryDialogUI.PositiveFeedback))
        }
    }
}
