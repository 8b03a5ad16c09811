/*
 * Fetches the current account and records consent to profile changes for that account's id,
 * returning the ConsentStatus the repository reports.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.ConsentStatus

internal class ConsentProfileChangesUseCase(
    private val repository: AccountRepository
) : UseCase<Unit, ConsentStatus>() {

    override suspend fun doWork(parameters: Unit): ConsentStatus {
        val profile = repository.getAccount()
        val userId = profile.id
        // The !! throws NullPointerException when the fetched account has a null id, so the
        // consent call is skipped.
        return this.repository.consentChanges(userId!!)
    }

    data class Parameters(val userId: String?)

}
