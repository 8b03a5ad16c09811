/*
 * Persists the KYC account, consent status and acknowledgement flag through DataStoreManager,
 * storing objects as Gson JSON strings. Save methods write JSON or booleans, and observe methods
 * map the stored string back. They yield null or NotRequired when the key was never written.
 */
package com.gartara.kyc.data.local

import com.google.gson.Gson
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.data.local.DataStoreManager
import com.gartara.kyc.data.entity.ConsentStatusResponse
import com.gartara.kyc.data.entity.toDomain
import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class AccountStore(
    private val dataStoreManager: DataStoreManager
) {

    /**
     * Reads only the current value via first(), defaulting to false if never set.
     */
    suspend fun didAcknowledged(): Boolean = dataStoreManager.getBoolean(KYC_DID_ACKNOWLEDGED, default = false).first()

    fun observeAccount(): Flow<Account?> = dataStoreManager
        .getString(KYC_ACCOUNT)
        .map {
            // "NO_VALUE" marks a key that has never been stored
            if (it == "NO_VALUE") {
                null
            } else {
                (LibManager.gson.get() as Gson).fromJson(it, Account::class.java)
            }
        }

    fun observeConsentStatus(): Flow<ConsentStatus> = dataStoreManager
        .getString(KYC_CONSENT_STATUS)
        .map {
            if (it == "NO_VALUE") {
                // An absent status means no consent is required, rather than null.
                ConsentStatus.NotRequired
            } else {
                (LibManager.gson.get() as Gson)
                    .fromJson(it, ConsentStatusResponse::class.java)
                    .toDomain()
            }
        }

    suspend fun saveAccount(account: Account) {
        // Overwrites any previous account; observeAccount decodes this JSON back into an Account.
        dataStoreManager.saveString(KYC_ACCOUNT, (LibManager.gson.get() as Gson).toJson(account))
    }

    suspend fun saveConsentStatus(consentStatus: ConsentStatusResponse) {
        dataStoreManager.saveString(KYC_CONSENT_STATUS, (LibManager.gson.get() as Gson).toJson(consentStatus))
    }

    suspend fun setDidAcknowledged(didAcknowledged: Boolean) {
        dataStoreManager.saveBoolean(KYC_DID_ACKNOWLEDGED, didAcknowledged)
    }

    companion object {
        private const val KYC_ACCOUNT = "ACCOUNT"
        private const val KYC_CONSENT_STATUS = "KYC_CONSENT_STATUS"
        private const val KYC_DID_ACKNOWLEDGED = "KYC_DID_ACKNOWLEDGED"
    }
}
