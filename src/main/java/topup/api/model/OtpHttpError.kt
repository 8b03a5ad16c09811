package topup.api.model

import error.MessageException
import com.google.gson.annotations.SerializedName as c_2

/**
 * Error body of an OTP call, wrapped in a MessageException so it can be thrown.
 */
data class OtpHttpError (

        @c_2("error")
        var error: Error?
): MessageException() {
    data class Error (

            @c_2("status")
            var status: String?,

            @c_2("reason")
            var reason: String?,

            @c_2("code")
            var code: Int?
    )
}
