/*
 * Requests and verifies one-time passwords through DenariusDatasource, running each call via
 * apiCall on the IO dispatcher together with the fallback and error handlers for that operation.
 * Each call turns a non-success response into a thrown HttpException instead of returning
 * normally.
 */
package app.deposit

import app.network.apiCall
import kotlinx.coroutines.Dispatchers
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import pay.api.PhoneVerificationApi
import retrofit2.HttpException
import topup.api.model.RequestOTPRequest
import topup.api.model.VerifyOTPRequest

class OtpRepositoryImpl(
    private val denariusDatasource: DenariusDatasource
) : PhoneVerificationApi {

    override suspend fun requestOtp(countryCode: String?, phone: String?) {
        apiCall(Dispatchers.IO, {
            val response = denariusDatasource.requestOTP(RequestOTPRequest(RequestOTPRequest.OtpParams(countryCode, phone)))

            // Without this throw, a failed response would complete normally and the caller would
            // treat the OTP request as sent.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        }, RequestOtpFallbackHandler::handleError, RequestOtpErrorHandler::handleError)
    }

    override suspend fun verifyOtp(countryCode: String?, phone: String?, otp: String?) {
        apiCall(Dispatchers.IO, {
            val response = denariusDatasource.verifyOTP(
                VerifyOTPRequest(VerifyOTPRequest.OtpParams(countryCode, phone, otp))
            )

            // Same check as in requestOtp, so a rejected code surfaces as an exception rather than
            // a silent return.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        }, VerifyOtpFallbackHandler::handleError, VerifyOtpErrorHandler::handleError)
    }

}
