/*
 * Base for screen view models that hold one immutable state in a StateFlow, change it only by
 * passing actions through a subclass reducer, and expose state, loading and failures as LiveData.
 * Subclasses send actions with sendAction, start work in viewModelScope (optionally registering
 * jobs with the loading helper), and report errors through handleFailure onto a shared error
 * stream.
 */
package com.gartara.android_core_ui.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import loading.LoadingHelper

abstract class BaseViewModel2<ViewState : BaseViewModel2.State, ViewAction : BaseViewModel2.Action>(initialState: ViewState) : ViewModel() {

    interface Action
    interface State

    private val _loadingHelper = LoadingHelper()
    private val _state = MutableStateFlow(initialState)

    val currentState: ViewState get() = _state.value

    val isLoading: LiveData<Boolean> = _loadingHelper.isLoading

    /**
     * Has no replay or buffer, so a failure emitted while nothing collects errorStream is dropped
     * rather than delivered later.
     */
    private val _errorStream = MutableSharedFlow<PresentationFailure>()

    val errorStream: LiveData<PresentationFailure>
        get() = _errorStream.asLiveData()

    /**
     * Each read calls asLiveData again and returns a separate LiveData over the same flow, so
     * observe one instance rather than rereading the property.
     */
    val state: LiveData<ViewState>
        get() = _state.asLiveData()


    /**
     * Emission runs in a coroutine in viewModelScope, so callers need not suspend; the retry
     * action travels with the failure for the observer to invoke.
     */
    fun handleFailure(failure: Throwable, retryAction: (() -> Unit)? = null) {
        viewModelScope.launch {
            _errorStream.emit(PresentationFailure(failure, retryAction))
        }
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, start, block)

    // The job is tracked by the loading helper so that isLoading reflects it.
    fun launchAndRegisterJob(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        val job = viewModelScope.launch(context, start, block)
        _loadingHelper.register(job)
        return job
    }

    override fun onCleared() {
        _loadingHelper.clear()
        super.onCleared()
    }

    protected abstract fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState

    /**
     * Reads the current state, reduces it and writes the result. StateFlow skips the update when
     * the new state equals the old one, so observers then see nothing.
     */
    fun sendAction(viewAction: ViewAction) {
        _state.value = onReduceState(currentState, viewAction)
    }

    /**
     * Calls block at once with the property's current value, then only when that property changes.
     * It suspends for as long as the collecting coroutine lives, because the state flow never
     * completes.
     */
    suspend fun <P> subscribeToProperty(property: KProperty1<ViewState, P>, block: (P) -> Unit) {
        subscribeToProperty(property).collect {
            block(it)
        }
    }

    private fun <P> subscribeToProperty(property: KProperty1<ViewState, P>): Flow<P> =
        _state.map { property.get(it) }.distinctUntilChanged()

    protected fun handleFailure(failure: Throwable, message: String) {
        viewModelScope.launch {
            _errorStream.emit(PresentationFailure(failure, null))
        }
    }

    data class PresentationFailure(
        val failure: Throwable?,
        val retryAction: (() -> Unit)?
    )
}
