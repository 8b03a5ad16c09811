package topup.api.model

import com.google.gson.Gson
import com.google.gson.JsonParseException
import error.MessageException
import com.google.gson.annotations.SerializedName

/**
 * Error body of an OTP call, wrapped in a MessageException so it can be thrown.
 */
data class OtpHttpError (

        @SerializedName("error")
        var error: Error?
): MessageException() {
    data class Error (

            @SerializedName("status")
            var status: String?,

            @SerializedName("reason")
            var reason: String?,

            @SerializedName("code")
            var code: Int?
    )
}

/**
 * The error code in an OTP call's failure message, or null for a missing message, one that is not
 * OtpHttpError JSON, or a body with no code.
 */
fun otpErrorCode(message: String?): Int? = try {
    message?.let { Gson().fromJson(it, OtpHttpError::class.java) }?.error?.code
} catch (e: JsonParseException) {
    null
}
