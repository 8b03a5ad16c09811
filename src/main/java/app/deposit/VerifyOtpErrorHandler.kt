/*
 * Turns an HTTP failure from OTP verification into a thrown MessageException, so callers always
 * receive an exception from this handler.
 */
package app.deposit

import network.ErrorBody
import com.google.gson.Gson
import error.MessageException
import retrofit2.HttpException
import topup.api.model.OtpHttpError

internal object VerifyOtpErrorHandler {

    fun handleError(exception: HttpException, code: Int, responseBody: String?, errorBody: ErrorBody?) {
        // Codes of 500 or above throw a fixed message without reading the body.
        if (code >= 500) {
            throw MessageException("Unknown Error")
        } else {
            // For a 422, the parsed OtpHttpError gets error code 422 and its JSON becomes the
            // message; a null body yields the fallback text.
            val errorBody = responseBody?.let {
                Gson().fromJson(it, OtpHttpError::class.java)?.apply {
                    this.error?.code = code
                }
            }

            throw MessageException(errorBody?.let { Gson().toJson(errorBody) } ?: "UNKNOWN ERROR")
        }
    }
}
