package com.gartara.kyc.domain.repository

import com.gartara.kyc_api.domain.VerificationMethod

/** Verification methods (document kinds) offered for a country (implemented by VerificationMethodRepositoryImpl). */
interface VerificationMethodRepository {
    suspend fun getVerificationMethods(forCountryIso2Code: String): List<VerificationMethod>
}
