package com.gartara.android_core.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A regenerating job upon parameter changes, for invoking "jobs", which
 * upon completion, pass the results to anyone that has subscribed to an event
 * stream of the result.
 */
abstract class SubjectUseCase<Params: Any, T> {

    /**
     * Starts as null so observe emits nothing until invoke is first called.
     */
    private val paramState = MutableStateFlow<Params?>(null)

    open operator fun invoke(parameters: Params) {
        // StateFlow drops a value equal to the current one, so repeating the same parameters does
        // not restart the job.
        paramState.value = parameters
    }

    fun observe(): Flow<T> {
        return paramState
            .filter { it != null }
            .flatMapLatest { createObservable(it!!) }
    }

    protected abstract fun createObservable(parameters: Params): Flow<T>
}
