package com.gartara.android_core.usecases

import core.CoreManager

/**
 * Provides a generic implementation for invoking "jobs", which
 * upon completion, pass the results to anyone that has started the job.
 */
abstract class SimpleUseCase<in Params : Any, out T> {

    /**
     * Failures are logged and then rethrown, so the caller still sees the original throwable.
     */
    operator fun invoke(parameters: Params): T {
        try {
            return doWork(parameters)
        } catch (t: Throwable) {
            CoreManager.ErrorLogger.logError(t.message ?: "unknown error")
            throw t
        }
    }

    abstract fun doWork(parameters: Params): T
}
