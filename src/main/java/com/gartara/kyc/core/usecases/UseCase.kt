package com.gartara.kyc.core.usecases

import com.gartara.kyc.core.data.base.InvokeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The KYC module's coroutine job: invoke emits Loading, then Success with the result or Error with
 * the failure (never throws); invokeStateless runs the work directly and lets failures through.
 */
abstract class UseCase<in Params : Any, T> {

    operator fun invoke(parameters: Params): Flow<InvokeStatus<T>> = flow {
        emit(InvokeStatus.Loading())
        val status: InvokeStatus<T> = try {
            InvokeStatus.Success(doWork(parameters))
        } catch (t: Throwable) {
            InvokeStatus.Error(t, t.message)
        }
        emit(status)
    }

    suspend fun invokeStateless(parameters: Params): T = doWork(parameters)

    protected abstract suspend fun doWork(parameters: Params): T
}
