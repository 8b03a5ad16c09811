/*
 * Turns a Throwable from a network call into an error value and can pass HTTP error details to
 * callbacks. For 4xx responses the error body is read once, given parsed to onFinished and both
 * raw and parsed to onSessionExpired, and the result is UnknownError. Five 5xx codes do the same
 * with onError and return a code-specific ResourceError or UnknownError. Any other HTTP code gives
 * UnknownError, an IOException gives DefaultError, and everything else gives UnknownError.
 * mapError and mapErrorWithHandler are shorthands that leave the remaining callbacks null.
 */
package app.support2

import com.google.gson.GsonBuilder
import error.DefaultError
import error.ResourceError
import error.UnknownError
import java.io.IOException
import network.ErrorBody
import retrofit2.HttpException

// Throwable to error
fun Throwable.mapError(): Throwable = mapErrorWithHandlers()


fun Throwable.mapErrorWithHandler(onFinished: ((error: HttpException, errorCode: Int, errorBody: ErrorBody?) -> Unit)? = null):
        Throwable = mapErrorWithHandlers(onFinished)

fun Throwable.mapErrorWithHandlers(
    onFinished: ((exception: HttpException, errorCode: Int, errorBody: ErrorBody?) -> Unit)? = null,
    onSessionExpired: ((exception: HttpException, errorCode: Int, rawResponse: String?, errorBody: ErrorBody?) -> Unit)? = null,
    onError: ((error: HttpException, errorCode: Int, rawErrorResponse: String?, errorResponse: ErrorBody?) -> Unit)? = null
): Throwable {
    return when (this) {
        is HttpException -> {
            when (code()) {
                in 400..499 -> {
                    try {

                        // A ResponseBody can be read only once, so it is read into a string here
                        // and every later parse uses that string.
                        val errorBody = this.response()?.errorBody()
                        val rawErrorBody = errorBody?.string()

                        // The raw string is parsed as JSON for both callbacks.
                        onFinished?.invoke(this, code(), parseErrorBody(rawErrorBody))

                        onSessionExpired?.invoke(
                            this,
                            code(),
                            rawErrorBody,
                            parseErrorBody(rawErrorBody)
                        )

                        // The 4xx result ignores the body and the callbacks, so a 401 returns
                        // UnknownError whatever the callbacks do.
                        UnknownError
                    } catch (parseError: Throwable) {
                        // If reading the body or a callback throws, that exception is returned in
                        // place of the mapped error.
                        parseError
                    }
                }

                500, 501, 504, 502, 503 -> {
                    // For example, 503 gives ServerError2, while 501 and 502 fall to else and give
                    // UnknownError.
                    val resourceError = when (code()) {
                        500 -> ResourceError.InputError
                        503 -> ResourceError.ServerError2
                        504 -> ResourceError.NetworkError
                        else -> UnknownError
                    }
                    try {
                        val errorBody = this.response()?.errorBody()
                        val rawErrorBody = errorBody?.string()

                        onError?.invoke(
                            this,
                            code(),
                            rawErrorBody,
                            parseErrorBody(rawErrorBody)
                        )

                        resourceError
                    } catch (parseError: Throwable) {
                        parseError
                    }
                }


                else -> {
                    UnknownError
                }
            }
        }

        is IOException -> DefaultError

        else -> {
            UnknownError
        }
    }
}

/**
 * A null string gives null, and so does JSON that Gson cannot parse, so callbacks get null instead
 * of an exception.
 */
private fun parseErrorBody(errorBody: String?): ErrorBody? {
    return try {
        // Parse the errorBody
        errorBody?.let {
            GsonBuilder().create().fromJson(it, ErrorBody::class.java)
        }
    } catch (ex: Exception) {
        null
    }
}
