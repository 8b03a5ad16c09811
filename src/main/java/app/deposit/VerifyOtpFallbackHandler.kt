/*
 * Turns an HTTP failure from OTP verification into a thrown MessageException by the same rules as
 * the verify error handler.
 */
package app.deposit

import network.ErrorBody
import com.google.gson.Gson
import error.MessageException
import retrofit2.HttpException
import topup.api.model.OtpHttpError

internal object VerifyOtpFallbackHandler {

    fun handleError(exception: HttpException, code: Int, responseBody: String?, errorBody: ErrorBody?) {
        // At 500 and above the body is ignored and a fixed message is thrown.
        if (code >= 500) {
            throw MessageException("Unknown Error")
        } else {
            // Below 500, the parsed error carries the HTTP code and is serialized back into the
            // message; if there is no body, the fallback text is used.
            val errorBody = responseBody?.let {
                Gson().fromJson(it, OtpHttpError::class.java)?.apply {
                    this.error?.code = code
                }
            }

            throw MessageException(errorBody?.let { Gson().toJson(errorBody) } ?: "UNKNOWN ERROR")
        }
    }

}
