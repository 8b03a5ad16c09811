package com.gartara.kyc.data.repository

import com.gartara.kyc.core.extensions.toDomain
import com.gartara.kyc.data.entity.toDomain
import com.gartara.kyc.data.remote.CountryRetrofitService
import com.gartara.kyc.domain.repository.CountryRepository
import com.gartara.kyc_api.domain.Country

internal class CountryRepositoryImpl(
    private val countryRemoteSource: CountryRetrofitService
) : CountryRepository {

    override suspend fun getSupportedCountries(): List<Country> {
        return try {
            countryRemoteSource.getSupportedCountries().map { dto -> dto.toDomain() }
        } catch (e: Exception) {
            // Catching Exception also catches coroutine cancellation from the suspend call, so it
            // is converted here too.
            throw e.toDomain()
        }
    }
}
