package com.gartara.kyc.data.repository

import com.gartara.kyc.core.extensions.toDomain
import com.gartara.kyc.data.entity.toDomain
import com.gartara.kyc.data.remote.DocumentRetrofitService
import com.gartara.kyc.domain.repository.VerificationMethodRepository
import com.gartara.kyc_api.domain.VerificationMethod

internal class VerificationMethodRepositoryImpl(
    private val documentRemoteService: DocumentRetrofitService
) : VerificationMethodRepository {

    override suspend fun getVerificationMethods(forCountryIso2Code: String): List<VerificationMethod> {
        return try {
            // Entries whose idType is in removedItems, such as driver_license, are dropped before
            // mapping.
            documentRemoteService
                .getDocumentSpecifications(forCountryIso2Code)
                .filter { !removedItems.contains(it.idType) }
                .map { it.toDomain() }

        } catch (t: Exception) {
            throw t.toDomain()
        }
    }
}
