/*
 * Keeps the feedback text and posts it through the use case; edits and a successful post become
 * actions that onReduceState folds into a new ViewState. collect does nothing unless the message
 * is non-empty.
 */
package com.gartara.dradavel.presentation.collect

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.dradavel.domain.usecase.PostFeedbackUseCase
import phone.validation.Event
import kotlinx.coroutines.flow.collect
import resource.Resource

class CollectFeedbackViewModel(
    private val postFeedbackUseCase: PostFeedbackUseCase
) : BaseViewModel2<CollectFeedbackViewModel.ViewState, CollectFeedbackViewModel.Action>(ViewState()) {

    data class ViewState(
        val message: String = "",
        val isPosted: Event<Boolean>? = null
    ) : BaseViewModel2.State {
        /**
         * Only length is checked, so whitespace-only text such as " " counts as valid.
         */
        val isValid: Boolean get() = message.isNotEmpty()
    }

    sealed class Action : BaseViewModel2.Action {
        data class MessageUpdated(val message: String) : Action()
        object FeedbackPosted : Action()
    }

    fun collect() {
        if (!currentState.isValid) return

        launchAndRegisterJob {
            postFeedbackUseCase(PostFeedbackUseCase.Parameters(currentState.message))
                .collect {
                    when (it) {
                        is Resource.Success -> sendAction(Action.FeedbackPosted)
                        is Resource.Loading -> {
                            // Loading needs no state change
                        }
                        is Resource.Failure -> handleFailure(it.error) { collect() }
                    }
                }
        }
    }

    fun onMessageChanged(message: String) {
        sendAction(Action.MessageUpdated(message))
    }

    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState = when (viewAction) {
        is Action.MessageUpdated -> currentState.copy(message = viewAction.message)
        is Action.FeedbackPosted -> currentState.copy(isPosted = Event(true))
    }
}
