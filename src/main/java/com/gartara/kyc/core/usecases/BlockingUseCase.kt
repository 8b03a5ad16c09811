package com.gartara.kyc.core.usecases

/** A job run synchronously on the caller's thread; failures reach the caller. */
abstract class BlockingUseCase<in Params : Any, out T> {

    operator fun invoke(parameters: Params): T = doWork(parameters)

    abstract fun doWork(parameters: Params): T
}
