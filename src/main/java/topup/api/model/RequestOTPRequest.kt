package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * OTP request body, nested under "otp_params".
 */
data class RequestOTPRequest (

        @c_2("otp_params")
        val otpParams: OtpParams?
) {
    data class OtpParams (

        @c_2("country_code")
        val countryCode: String?,

        @c_2("phone")
        val phone: String?
    )
}
