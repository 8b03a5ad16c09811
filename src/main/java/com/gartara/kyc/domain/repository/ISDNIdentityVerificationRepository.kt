package com.gartara.kyc.domain.repository

import com.gartara.kyc_api.domain.Account

/** Verifies the account's phone-number (MSISDN) identity (implemented by ISDNIdentityVerificationRepositoryImpl). */
interface ISDNIdentityVerificationRepository {
    suspend fun verifyISDNIdentity(forAccount: Account)
}
