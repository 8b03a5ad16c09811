/*
 * Split into one-shot suspend calls (consent, acknowledgement flag, get and refresh) and Flows to
 * watch the account and consent status. The account stream's type allows null; the consent
 * stream's does not.
 */
package com.gartara.kyc.domain.repository

import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.ConsentStatus
import kotlinx.coroutines.flow.Flow

/** The signed-in user's account and profile-change consent (implemented by AccountRepositoryImpl). */
interface AccountRepository {
    /**
     * Takes a user id, as refreshConsentStatus does, while getAccount and the observers take none.
     */
    suspend fun consentChanges(userId: String): ConsentStatus
    suspend fun didAcknowledgedStatus(): Boolean
    suspend fun getAccount(): Account
    fun observeAccount(): Flow<Account?>
    fun observeConsentStatus(): Flow<ConsentStatus>
    suspend fun refreshAccount(): Account
    suspend fun refreshConsentStatus(userId: String): ConsentStatus
    suspend fun setDidAcknowledgedStatus(didAcknowledged: Boolean)
}
