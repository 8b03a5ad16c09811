/*
 * OTP verification body: "otp_params" carries the otp value alongside country_code and phone, each
 * of which may be null.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequest (

    @SerializedName("otp_params")
    val otpParams: OtpParams?
) {
    data class OtpParams (

        @SerializedName("country_code")
        val countryCode: String?,

        @SerializedName("phone")
        val phone: String?,

        @SerializedName("otp")
        val otp: String?
    )
}
