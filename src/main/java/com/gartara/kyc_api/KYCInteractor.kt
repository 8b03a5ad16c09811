/*
 * Streams nullable KYC status; suspend calls refresh it and run the ISDN identity check.
 */
package com.gartara.kyc_api

import com.gartara.kyc_api.domain.KYCStatus
import kotlinx.coroutines.flow.Flow

interface KYCInteractor {
    fun observeStatus(): Flow<KYCStatus?>

    suspend fun refresh(): KYCStatus?

    suspend fun runISDNIdentityCheck()

    suspend fun nuke()
}
