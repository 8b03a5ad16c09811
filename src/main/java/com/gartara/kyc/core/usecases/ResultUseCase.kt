package com.gartara.kyc.core.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A coroutine job whose flow emits its one result; a failure ends the flow with the error. */
abstract class ResultUseCase<in Params : Any, out T> {

    operator fun invoke(parameters: Params): Flow<T> = flow { emit(doWork(parameters)) }

    protected abstract suspend fun doWork(parameters: Params): T
}
