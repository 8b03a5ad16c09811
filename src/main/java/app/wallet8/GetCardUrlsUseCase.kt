/*
 * Fetches the URLs used for card creation by resolving the current country and city, then asking
 * the user repository for the URLs for that country's code.
 */
package app.wallet8

import app.repository.ConfigurationRepository2
import app.repository.UserRepository2
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import io.reactivex.Single

class GetCardUrlsUseCase constructor(
	private val userRepository: UserRepository2,
	private val configurationRepository: ConfigurationRepository2
) {
	fun getCardUrls(params: Unit): Single<CreateCardUrls> {
		// flatMap starts the URL request only after the city lookup succeeds, and a failed lookup
		// fails the whole Single.
		return configurationRepository.getCountryCity()
			.flatMap { city -> getCardUrlsForCity(city) }
	}

	private fun getCardUrlsForCity(city: CountryCity): Single<CreateCardUrls> {
		return userRepository.getCardCreationUrls(city.getCountryCode().code)
	}
}
