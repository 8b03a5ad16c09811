package com.gartara.kyc.domain.repository

import com.gartara.kyc_api.domain.Country

/** Countries where identity verification is offered (implemented by CountryRepositoryImpl). */
interface CountryRepository {
    suspend fun getSupportedCountries(): List<Country>
}
