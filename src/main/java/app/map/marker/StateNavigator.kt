/*
 * Tracks the current SendState plus a stack of earlier states and reports changes through
 * LiveData. stateLiveData carries the current state, while the push, pop and finish streams emit
 * one-shot SingleEvents. navigate moves forward and may stack the state it leaves, goBack and
 * popTo unwind the stack, and setStack rebuilds it from a list. popTo and setStack emit finish
 * when there is nothing to return to, while goBack just returns false.
 */
package app.map.marker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.SingleEvent
import java.util.Stack

class StateNavigator {

    var state: SendState = SendState.Factory.defaultState()
        private set
    private var stateData = MutableLiveData<SendState>()

    @Suppress("unused")
    val stateLiveData: LiveData<SendState>
        get() = stateData
    private val popEvents = MutableLiveData<SingleEvent<SendState>>()

    @Suppress("unused")
    val popLive: LiveData<SingleEvent<SendState>> = popEvents
    private val pushEvents = MutableLiveData<SingleEvent<SendState>>()

    @Suppress("unused")
    val pushLive: LiveData<SingleEvent<SendState>> = pushEvents
    private val finish = MutableLiveData<SingleEvent<Unit>>()

    @Suppress("unused")
    val finishLive: LiveData<SingleEvent<Unit>> = finish

    private val backStack = Stack<SendState>()


    fun hasBackStack(): Boolean {
        return backStack.isNotEmpty()
    }


    /**
     * Matches the exact class, not subclasses, and looks only at the back stack, not at the
     * current state.
     */
    fun <T : SendState> containsState(stateClass: Class<T>): Boolean {
        return backStack.any { it::class.java == stateClass }
    }

    fun navigate(newState: SendState, clearBackStack: Boolean) {
        val currentState = state
        // The state being left is stacked only when clearBackStack is true and its sheetOptions
        // are enabled, so states with disabled sheets are skipped on the way back.
        if (currentState.sheetOptions.isEnabled && clearBackStack)
            backStack.push(currentState)

        state = newState
        publishState()
        pushEvents.value = SingleEvent(newState)
    }

    fun refreshState() {
        pushEvents.value = SingleEvent(state)
    }

    fun setStateSilently(newState: SendState) {
        // Changes the state without updating stateLiveData or emitting any event.
        state = newState
    }

    private fun clearBackStack() = backStack.clear()

    private fun publishState() {
        stateData.value = state
    }

    fun <T : SendState> popTo(stateClass: Class<T>) {
        // Example: with stack A,B,C and current D, popTo(B) pops C with a posted pop event. goBack
        // then makes B current, emits a pop for D and leaves A on the stack. A class not on the
        // stack emits finish instead.
        val stateIndex = backStack.indexOfFirst { it::class.java == stateClass }
        if (stateIndex >= 0) {
            while (!backStack.empty()) {
                if (backStack.peek()::class.java != stateClass) {
                    val poppedState = backStack.pop()
                    // postValue delivers later on the main thread, and of several values posted
                    // before then, only the last reaches observers.
                    popEvents.postValue(SingleEvent(poppedState))
                } else {
                    break
                }
            }
            if (backStack.empty()) {
                notifyFinished()
            } else {
                goBack()
            }
        } else {
            notifyFinished()
        }
    }

    fun notifyFinished() {
        finish.value = SingleEvent(Unit)
    }

    fun goBack(): Boolean {
        return if (!hasBackStack()) {
            false
        } else {
            val currentState = state
            // Restores the top state and reports the state being left in the pop event.
            state = backStack.pop()
            publishState()
            popEvents.value = SingleEvent(currentState)
            true
        }
    }


    fun setStack(sendStates: List<SendState>) {
        clearBackStack()
        when {
            sendStates.isEmpty() ->
                notifyFinished()
            // A single state becomes current through navigate without stacking anything, which
            // also emits a push event.
            sendStates.size == 1 -> {
                sendStates.firstOrNull()?.let {
                    navigate(it, clearBackStack = false)
                }
                stateData.value = state
            }
            else -> {
                // All but the last state are pushed in list order, so the first is deepest. The
                // last becomes current silently, with no push event: A,B,C gives stack A,B and
                // current C.
                sendStates.forEachIndexed { index, sendState ->
                    if (index == sendStates.lastIndex)
                        setStateSilently(sendState)
                    else
                        backStack.push(sendState)
                }
                stateData.value = state
            }
        }

    }
}
