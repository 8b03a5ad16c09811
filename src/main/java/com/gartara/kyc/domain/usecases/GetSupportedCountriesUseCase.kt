/*
 * Returns the country list exactly as the repository supplies it, with no filtering or sorting, so
 * an empty list reaches the caller unchanged.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.CountryRepository
import com.gartara.kyc_api.domain.Country

/**
 * Get the list of countries the KYC supports.
 */
internal class GetSupportedCountriesUseCase(
    private val repository: CountryRepository,
) : UseCase<Unit, List<Country>>() {

    override suspend fun doWork(parameters: Unit): List<Country> {
        return repository.getSupportedCountries()
    }

}
