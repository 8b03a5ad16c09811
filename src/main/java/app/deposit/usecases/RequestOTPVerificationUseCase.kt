package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase as UseCase2
import pay.api.PhoneVerificationApi

class RequestOTPVerificationUseCase(
    private val repository: PhoneVerificationApi
) : UseCase2<RequestOTPVerificationParams, Unit>() {
    /**
     * Forwards the nullable country code and phone number to requestOtp as they are.
     */
    override suspend fun doWork(parameters: RequestOTPVerificationParams) {
        repository.requestOtp(
            countryCode = parameters.countryCode,
            phoneNumber = parameters.phoneNumber
        )

    }
}
