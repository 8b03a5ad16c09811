/*
 * Suspending calls that request an OTP for a phone number and then verify it; all arguments are
 * nullable.
 */
package pay.api

interface PhoneVerificationApi {
    suspend fun requestOtp(countryCode: String?, phoneNumber: String?)

    suspend fun verifyOtp(countryCode: String?, phoneNumber: String?, otp: String?)
}
