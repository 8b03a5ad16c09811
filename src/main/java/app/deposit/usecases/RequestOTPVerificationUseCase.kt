/*
 * Requests a one-time password for a phone number. It passes the country code and number to
 * PhoneVerificationApi.requestOtp as they are, nulls included, and returns Unit.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import pay.api.PhoneVerificationApi

class RequestOTPVerificationUseCase(
    private val repository: PhoneVerificationApi
) : UseCase<RequestOTPVerificationParams, Unit>() {
    override suspend fun doWork(parameters: RequestOTPVerificationParams) {
        repository.requestOtp(
            countryCode = parameters.countryCode,
            phoneNumber = parameters.phoneNumber
        )

    }
}
