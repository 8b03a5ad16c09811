/*
 * Holds the country code and phone number for an OTP request; both nullable.
 */
package app.deposit.usecases

data class RequestOTPVerificationParams(
    val countryCode: String?,
    val phoneNumber: String?
)
