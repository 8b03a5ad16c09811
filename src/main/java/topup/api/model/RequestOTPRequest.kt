/*
 * OTP request body that nests a country code and a phone number under "otp_params".
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class RequestOTPRequest (

        @SerializedName("otp_params")
        val otpParams: OtpParams?
) {
    data class OtpParams (

        @SerializedName("country_code")
        val countryCode: String?,

        @SerializedName("phone")
        val phone: String?
    )
}
