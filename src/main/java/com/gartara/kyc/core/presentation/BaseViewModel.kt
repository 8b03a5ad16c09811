/*
 * Holds a screen's state in a StateFlow that changes only through sendAction, which passes the
 * current state and the action to the subclass's onReduceState and stores what it returns.
 * Observers read the state as LiveData, or watch a single property through subscribeToProperty,
 * which drops repeated values. Failures from handleFailure travel on a separate shared stream,
 * exposed as errorStream.
 */
package com.gartara.kyc.core.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.gartara.kyc.LibManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

abstract class BaseViewModel<ViewState: BaseViewModel.BaseViewState, ViewAction: BaseViewModel.BaseAction>(initialState: ViewState) : ViewModel() {
    interface BaseViewState
    interface BaseAction

    data class PresentationFailure(val failure: Throwable?, val retryAction: (() -> Unit)? = null)

    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(initialState)

    /**
     * It has no replay, so a failure emitted while nothing is collecting is not delivered to later
     * observers.
     */
    private val _errorStream = MutableSharedFlow<PresentationFailure>()

    /**
     * Returns the whole next state; if it equals the current one, the StateFlow emits nothing.
     */
    protected abstract fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState

    // Emits the property's value only when it differs from the previous one
    protected fun <P> subscribeToProperty(property: KProperty1<ViewState, P>): Flow<P> = _state.map { property.get(it) }.distinctUntilChanged()

    suspend fun <P> subscribeToProperty(property: KProperty1<ViewState, P>, block: (P) -> Unit) = subscribeToProperty(property).collect {
        block(it)
    }

    fun handleFailure(exception: Throwable?, retryAction: (() -> Unit)? = null) {
        viewModelScope.launch { _errorStream.emit(PresentationFailure(exception, retryAction)) }
    }

    val currentState: ViewState get() = _state.value

    val errorStream: LiveData<PresentationFailure> get() = _errorStream.asLiveData()

    val state: LiveData<ViewState> get() = _state.asLiveData()

    fun sendAction(viewAction: ViewAction) {
        _state.value = onReduceState(currentState, viewAction)
        LibManager.Log.d("State transitioned to ${_state.value}")
    }
}
