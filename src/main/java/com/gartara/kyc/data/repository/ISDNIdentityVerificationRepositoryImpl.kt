/*
 * Makes sure an MSISDN identity verification exists for an account. Inside retryBackoff it queries
 * the verification status and, only when the server answers 404, submits a request built from the
 * account's id, international phone number, first name and last name.
 */
package com.gartara.kyc.data.repository

import com.gartara.kyc.LibManager
import com.gartara.kyc.core.extensions.retryBackoff
import com.gartara.kyc.data.entity.VerifyISDNIdentityRequest
import com.gartara.kyc.data.entity.VerifyISDNIdentityRequestPayload
import com.gartara.kyc.data.remote.ISDNIdentityVerificationRetrofitService
import com.gartara.kyc.domain.repository.ISDNIdentityVerificationRepository
import com.gartara.kyc_api.domain.Account

internal class ISDNIdentityVerificationRepositoryImpl(
    private val remoteSource: ISDNIdentityVerificationRetrofitService
) : ISDNIdentityVerificationRepository {

    override suspend fun verifyISDNIdentity(forAccount: Account) {
        retryBackoff(4, 2L) {
            val response = remoteSource.getIdentityVerificationStatus()
            // Success and any other failure code both end the block without sending a request.
            if (!response.isSuccessful && response.code() == 404) {
                // These validity checks only log errors; the request below is still built and
                // sent.
                if (!forAccount.deviceAccount.isValid) {
                    LibManager.Log.e("User with identifier ${forAccount.id} has no phone number defined, MSISDN verification request failed")
                }
                if (!forAccount.isValid) {
                    LibManager.Log.e("User with identifier ${forAccount.id} has no first name/last name defined, MSISDN verification request failed")
                }
                val request = VerifyISDNIdentityRequest(
                    VerifyISDNIdentityRequestPayload(
                        forAccount.id,
                        forAccount.deviceAccount.internationalPhoneNumber,
                        forAccount.firstName,
                        forAccount.lastName
                    )
                )
                // The response of this call is not inspected.
                remoteSource.verifyIdentity(request)
            }
        }
    }
}
