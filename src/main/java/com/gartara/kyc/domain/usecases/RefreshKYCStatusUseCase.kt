/*
 * Builds the overall KYC status from fresh account, consent and document verification data. It
 * also records whether the verification was acknowledged, then combines everything through
 * representStatus. Account and consent are refreshed one after the other, while the verification
 * refresh runs alongside them. coroutineScope waits for both, and a failure in either cancels the
 * other and is rethrown.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.entity.representStatus
import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.ConsentStatus
import com.gartara.kyc_api.domain.KYCStatus
import com.gartara.kyc_api.domain.VerificationCheck
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class RefreshKYCStatusUseCase (
    private val refreshAccountUseCase: RefreshAccountUseCase,
    private val refreshDocumentVerificationUseCase: RefreshVerificationStatusUseCase,
    private val refreshConsentStatusUseCase: RefreshConsentStatusUseCase,
    private val setDidAcknowledgedVerificationStatusUseCase: SetDidAcknowledgedVerificationStatusUseCase
): UseCase<Unit, KYCStatus> () {

    override suspend fun doWork(parameters: Unit): KYCStatus = coroutineScope {
        // Account/consent and document verification are refreshed concurrently
        val results = listOf(
            async { refreshAccountUseCase.invokeStateless(Unit) to refreshConsentStatusUseCase.invokeStateless(Unit) },
            async { refreshDocumentVerificationUseCase.invokeStateless(Unit) }
        ).awaitAll()

        // awaitAll keeps the order of the list, so index 0 is the account/consent Pair and index 1
        // the VerificationCheck; reordering the async blocks would break these unchecked casts.
        val accountAndConsentStatus = (results[0] as Pair<Account, ConsentStatus>)
        val verificationCheck = (results[1] as VerificationCheck)

        // The acknowledged flag is stored before the status is built, and the same value is passed
        // to representStatus.
        setDidAcknowledgedVerificationStatusUseCase.invokeStateless(
            SetDidAcknowledgedVerificationStatusUseCase.Parameters(didAcknowledged = verificationCheck.isAcknowledged)
        )

        return@coroutineScope representStatus(
            account = accountAndConsentStatus.first,
            verificationCheck = verificationCheck,
            consentStatus = accountAndConsentStatus.second,
            isAcknowledged = verificationCheck.isAcknowledged
        )
    }
}
