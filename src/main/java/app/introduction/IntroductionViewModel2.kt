/*
 * Marks the introduction as completed by running a use case in a coroutine and ignoring what it
 * emits. The state has no fields, and the reducer returns a fresh empty state for every action.
 */
package app.introduction

import app.airtime.domain.SetIntroductionCompletedUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import kotlinx.coroutines.flow.collect

class IntroductionViewModel2(
    private val setIntroductionCompletedUseCase: SetIntroductionCompletedUseCase,
) :
    BaseViewModel2<IntroductionViewModel2.IntroductionState, IntroductionViewModel2.IntroductionViewAction>(initialState = IntroductionState()) {

    fun setIntroCompleted() {
        launch {
            // The emitted results are ignored.
            setIntroductionCompletedUseCase(Unit).collect { }
        }
    }

    override fun onReduceState(
        currentState: IntroductionState,
        viewAction: IntroductionViewAction
    ): IntroductionState {
        // The current state and the action are ignored, since the state carries nothing to update.
        return IntroductionState()
    }

    class IntroductionState : BaseViewModel2.State

    sealed class IntroductionViewAction : BaseViewModel2.Action
}
