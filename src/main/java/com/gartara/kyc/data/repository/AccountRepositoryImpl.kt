/*
 * Combines remote account and consent services with a local AccountStore. Remote results are
 * written to the store before being returned, while observeAccount and observeConsentStatus read
 * only from the store's flows. getAccount uses the cached account when one exists and calls the
 * network only when the store holds null.
 */
package com.gartara.kyc.data.repository

import com.gartara.kyc.data.entity.toDomain
import com.gartara.kyc.data.local.AccountStore
import com.gartara.kyc.data.remote.AccountRetrofitService
import com.gartara.kyc.data.remote.ConsentRetrofitService
import com.gartara.kyc.domain.repository.AccountRepository
import com.gartara.kyc_api.domain.Account
import com.gartara.kyc_api.domain.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class AccountRepositoryImpl(
    private val remoteAccountSource: AccountRetrofitService,
    private val remoteConsentSource: ConsentRetrofitService,
    private val localSource: AccountStore
) : AccountRepository {

    /**
     * The remote status is saved before mapping, so observeConsentStatus collectors receive it.
     * Unlike refreshConsentStatus, any failure here propagates to the caller.
     */
    override suspend fun consentChanges(userId: String): ConsentStatus {
        val status = remoteConsentSource.consentChanges(userId)
        localSource.saveConsentStatus(status)
        return status.toDomain()
    }

    override suspend fun didAcknowledgedStatus(): Boolean {
        return localSource.didAcknowledged()
    }

    override suspend fun getAccount(): Account {
        // first() takes only the current stored value. A null falls through to refreshAccount,
        // which also caches the fetched account.
        return localSource.observeAccount().first() ?: refreshAccount()
    }

    override fun observeAccount(): Flow<Account?> {
        return localSource.observeAccount()
    }

    override fun observeConsentStatus(): Flow<ConsentStatus> {
        return localSource.observeConsentStatus()
    }

    override suspend fun refreshAccount(): Account {
        // also() saves the mapped domain Account, so later getAccount calls can return it without
        // a request.
        return remoteAccountSource.getUserAccount().toDomain().also {
            localSource.saveAccount(it)
        }
    }

    // Any failure while fetching, saving or mapping falls back to NotRequired.
    override suspend fun refreshConsentStatus(userId: String): ConsentStatus {
        return kotlin.runCatching {
            val status = remoteConsentSource.getStatus(userId)
            localSource.saveConsentStatus(status)
            status.toDomain()
        }.getOrElse {
            ConsentStatus.NotRequired
        }
    }

    override suspend fun setDidAcknowledgedStatus(didAcknowledged: Boolean) {
        localSource.setDidAcknowledged(didAcknowledged)
    }
}
