/*
 * Turns an HTTP failure from the OTP request into a thrown MessageException, so this handler never
 * returns normally.
 */
package app.deposit

import network.ErrorBody
import com.google.gson.Gson
import error.MessageException
import retrofit2.HttpException
import topup.api.model.OtpHttpError

internal object RequestOtpErrorHandler {

    fun handleError(exception: HttpException, code: Int, responseBody: String?, errorBody: ErrorBody?) {
        // Any code of 500 or above discards the body and throws a fixed message.
        if (code >= 500) {
            throw MessageException("Unknown Error")
        } else {
            // For a 400, the body is parsed as OtpHttpError, its error code set to 400, and
            // re-serialized as the message; a null body gives the fallback text.
            val errorBody = responseBody?.let {
                Gson().fromJson(it, OtpHttpError::class.java)?.apply {
                    this.error?.code = code
                }
            }

            throw MessageException(errorBody?.let { Gson().toJson(errorBody) } ?: "UNKNOWN ERROR")
        }
    }

}
