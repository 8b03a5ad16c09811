/*
 * Returns the recent share beneficiaries, each tagged against the user's own country. The country
 * ISO code is read from the configured CountryCity first, and only after it arrives is the recent
 * list requested with the given count, so a failed configuration lookup means the list is never
 * fetched.
 */
package app.di.providers3

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.share.ShareBeneficiary

import io.reactivex.Single

import app.repository.ConfigurationRepository2
import app.repository.ShareRepository

class GetShareRecentBeneficiaryListUseCase(
    private val shareRepository: ShareRepository,
    private val configurationRepository: ConfigurationRepository2,
) {

    fun execute(params: GetShareRecentBeneficiaryListParams): Single<List<ShareBeneficiary>> {
        return configurationRepository.getCountryCity()
            .map(CountryCity::countryIsoCode)
            .flatMap { userCountryIsoCode ->
                shareRepository.getRecentBeneficiaries(params.count)
                    .map { beneficiaryList -> markSameCountry(beneficiaryList, userCountryIsoCode) }
            }
    }

    /**
     * Calls setIfIsSameCountry on each entry and returns the same list instance, not a copy; an
     * empty list passes through unchanged.
     */
    private fun markSameCountry(beneficiaryList: List<ShareBeneficiary>, userCountryIsoCode: String): List<ShareBeneficiary> {
        beneficiaryList.forEach { beneficiary ->
            beneficiary.setIfIsSameCountry(userCountryIsoCode)
        }
        return beneficiaryList
    }
}
