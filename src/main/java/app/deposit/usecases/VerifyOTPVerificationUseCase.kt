/*
 * Checks a one-time code by passing the country code, phone number and code to
 * PhoneVerificationApi.verifyOtp, in that order and unchanged.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import pay.api.PhoneVerificationApi

class VerifyOTPVerificationUseCase(
    private val repository: PhoneVerificationApi
) : UseCase<VerifyOTPVerificationParams, Unit>() {
    override suspend fun doWork(parameters: VerifyOTPVerificationParams) {
        repository.verifyOtp(parameters.countryCode, parameters.phoneNumber, parameters.code)
    }
}
