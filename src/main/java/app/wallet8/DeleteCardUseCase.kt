/*
 * Deletes a saved card by reading the current country and city from configuration, then having the
 * user repository delete the card with the given token under that country's code.
 */
package app.wallet8

import app.repository.ConfigurationRepository2
import app.repository.UserRepository2
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.getCountryCode
import io.reactivex.Completable
import io.reactivex.CompletableSource

class DeleteCardUseCase constructor(
	private val userRepository: UserRepository2,
	private val configurationRepository: ConfigurationRepository2
) {
	data class Params(val token: String)

	fun deleteCard(params: Params): Completable {
		/**
		 * Unlike the Airtel delete, errors here reach the caller unchanged.
		 */
		return configurationRepository.getCountryCity()
			.flatMapCompletable { city -> deleteCardForCity(params, city) }
	}

	private fun deleteCardForCity(params: Params, city:CountryCity): CompletableSource {
		return userRepository.deleteCard(city.getCountryCode().code, params.token)
	}
}
