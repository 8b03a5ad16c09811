/*
 * Merges the account, verification-check and consent-status streams into one KYCStatus stream. On
 * each combined emission it first syncs the stored acknowledgement flag with the check, then
 * builds the status with representStatus. Its source flows are built with observe() before
 * invoke() is called on each use case.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.kyc.domain.entity.representStatus
import com.gartara.kyc_api.domain.KYCStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observe changes to the overall KYC status
 */
internal class ObserveKYCStatusUseCase(
    private val observeVerificationStatusUseCase: ObserveVerificationStatusUseCase,
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observeConsentStatusUseCase: ObserveConsentStatusUseCase,
    private val setDidAcknowledgedVerificationStatusUseCase: SetDidAcknowledgedVerificationStatusUseCase,
    private val didAcknowledgedVerificationStatusUseCase: DidAcknowledgedVerificationStatusUseCase
) : SubjectUseCase<Unit, KYCStatus?>() {

    override fun createObservable(parameters: Unit): Flow<KYCStatus?> {

        // distinctUntilChanged drops consecutive equal emissions, so the combine block reruns only
        // when one of the three values actually changes.
        val observeAccount = observeAccountUseCase.observe().distinctUntilChanged()
        val observeVerification = observeVerificationStatusUseCase.observe().distinctUntilChanged()
        val observeConsentStatus = observeConsentStatusUseCase.observe().distinctUntilChanged()

        val intermediateFlow = combine(
            observeAccount,
            observeVerification,
            observeConsentStatus
        ) { account, check, status ->

            val previouslyAcknowledged = didAcknowledgedVerificationStatusUseCase.invokeStateless(Unit)
            // Writes only when the flags differ: a stored false with check true stores true, while
            // equal values skip the write.
            if (previouslyAcknowledged != check.isAcknowledged) {
                // Keep the stored acknowledgement in sync with the verification check
                val param = SetDidAcknowledgedVerificationStatusUseCase.Parameters(check.isAcknowledged)
                setDidAcknowledgedVerificationStatusUseCase(param)
            }

            // While consent is unknown the stream emits null rather than a partial status, even
            // though the acknowledgement sync above has already run.
            if (status == null) return@combine null
            return@combine representStatus(
                account,
                check,
                status,
                check.isAcknowledged
            )
        }

        // Trigger these flows to start running
        observeAccountUseCase.invoke(Unit)
        observeVerificationStatusUseCase.invoke(Unit)
        observeConsentStatusUseCase.invoke(Unit)

        return intermediateFlow
    }
}
