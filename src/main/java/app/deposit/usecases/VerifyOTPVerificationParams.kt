/*
 * Holds the country code, phone number and entered code; all are nullable.
 */
package app.deposit.usecases

data class VerifyOTPVerificationParams(
    val countryCode: String?,
    val phoneNumber: String?,
    val code: String?
)
