package com.gartara.android_core.usecases

import core.CoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A coroutine use case, for invoking "jobs", which
 * upon completion, pass the results to the caller.
 */
abstract class ResultUseCase<in Params : Any, out T> {

    operator fun invoke(
        parameters: Params
    ): Flow<T> = flow<T> {
        // Only Exception is caught and logged here; other throwables pass through unlogged.
        try {
            emit(doWork(parameters))
        } catch (t: Exception) {
            CoreManager.ErrorLogger.logError(t.message ?: "unknown error")
            // Rethrowing ends the flow with the error, so collectors must handle it.
            throw t
        }
    }

    protected abstract suspend fun doWork(parameters: Params): T
}
