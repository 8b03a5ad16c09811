/*
 * Runs a suspending network call on a dispatcher (IO unless one is given) and returns its result,
 * or rethrows any failure as an app error. Both overloads share the same try/catch shape. They
 * differ only in how an HttpException is turned into the thrown error: one uses a single handler,
 * the other a primary and a fallback handler. An IOException always becomes DefaultError, and
 * anything else unmatched becomes UnknownError.
 */
package app.network

import app.support2.mapErrorWithHandler
import app.support2.mapErrorWithHandlers
import error.DefaultError
import error.UnknownError
import network.ErrorBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs [call] on [dispatcher]; network failures become [DefaultError], HTTP failures are
 * mapped through [onHttpError] and anything else becomes [UnknownError].
 */
suspend inline fun <T> apiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    crossinline call: suspend () -> T,
    noinline onHttpError: ((error: HttpException, code: Int, errorBody: ErrorBody?) -> Unit)? = null
): T {
    // withContext suspends the caller until call finishes on the dispatcher, then resumes it with
    // call's value.
    return withContext(dispatcher) {
        try {
            call()
        } catch (e: Throwable) {
            // The mapped error is thrown in place of the original exception, so callers never see
            // the raw exception type.
            throw when (e) {
                is IOException -> {
                    DefaultError
                }
                is HttpException -> {
                    // onHttpError is handed on unchanged, so it may be null here.
                    e.mapErrorWithHandler(onHttpError)
                }
                else -> {
                    UnknownError
                }
            }
        }
    }
}


/**
 * Same as the single-handler variant, but HTTP failures are mapped with a primary
 * and a fallback handler.
 */
suspend inline fun <T> apiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    crossinline call: suspend () -> T,
    noinline onHttpError: ((error: HttpException, code: Int, message: String?, errorBody: ErrorBody?) -> Unit)? = null,
    noinline onFallbackError: ((error: HttpException, code: Int, message: String?, errorBody: ErrorBody?) -> Unit)? = null
): T {
    return withContext(dispatcher) {
        try {
            call()
        } catch (e: Throwable) {
            throw when (e) {
                is IOException -> {
                    DefaultError
                }
                is HttpException -> {
                    // The primary handler is passed as onSessionExpired and the fallback as
                    // onError.
                    e.mapErrorWithHandlers(onSessionExpired = onHttpError, onError = onFallbackError)
                }
                else -> {
                    UnknownError
                }
            }
        }
    }
}
