/*
 * Turns an HTTP failure from the OTP request into a thrown MessageException by the same rules as
 * the request error handler.
 */
package app.deposit

import network.ErrorBody
import com.google.gson.Gson
import error.MessageException
import retrofit2.HttpException
import topup.api.model.OtpHttpError

internal object RequestOtpFallbackHandler {

    fun handleError(exception: HttpException, code: Int, responseBody: String?, errorBody: ErrorBody?) {
        // Server errors, code 500 and up, ignore the body and use a fixed message.
        if (code >= 500) {
            throw MessageException("Unknown Error")
        } else {
            // A 4xx body is parsed, stamped with the HTTP code, and sent back as JSON text; a null
            // body or a null parse gives the fallback text.
            val errorBody = responseBody?.let {
                Gson().fromJson(it, OtpHttpError::class.java)?.apply {
                    this.error?.code = code
                }
            }

            throw MessageException(errorBody?.let { Gson().toJson(errorBody) } ?: "UNKNOWN ERROR")
        }
    }

}
