package com.gartara.android_core.usecases

import core.CoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * A one shot coroutine use case, for invoking "jobs", which
 * upon completion, pass the results to anyone that has started the job.
 */
abstract class UseCase<in Params : Any, T> {
    /**
     * Emits Loading first, then exactly one Success or Failure; errors never escape the flow.
     */
    operator fun invoke(parameters: Params): Flow<Resource<T>> = flow<Resource<T>> {
        emit(Resource.Loading())
        try {
            emit(Resource.Success(doWork(parameters)))
        } catch (t: Throwable) {
            CoreManager.ErrorLogger.logError(t.message ?: "unknown error")
            emit(Resource.Failure(t, t.message))
        }
    }

    /**
     * Call the [doWork] method without wrapping the output to a [Resource] type.
     */
    suspend fun invokeStateless(parameters: Params): T = doWork(parameters)

    protected abstract suspend fun doWork(parameters: Params): T
}
