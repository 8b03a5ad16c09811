package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Like RequestOTPRequest, with the added "otp" code to verify.
 */
data class VerifyOTPRequest (

    @c_2("otp_params")
    val otpParams: OtpParams?
) {
    data class OtpParams (

        @c_2("country_code")
        val countryCode: String?,

        @c_2("phone")
        val phone: String?,

        @c_2("otp")
        val otp: String?
    )
}
