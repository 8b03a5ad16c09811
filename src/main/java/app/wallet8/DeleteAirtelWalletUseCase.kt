/*
 * Deletes an Airtel wallet by reading the current country and city, then asking the wallet
 * repository to remove the wallet of the given type under that country's ISO code.
 */
package app.wallet8

import app.repository.AirtelWalletRepository
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.Completable
import io.reactivex.CompletableSource

class DeleteAirtelWalletUseCase constructor(
	private val paymentMethodsRepository: AirtelWalletRepository,
	private val configurationRepository: ConfigurationRepository2
) {
	data class Params(val walletType: String)

	fun deleteAirtelWallet(params: Params): Completable {
		/**
		 * onErrorComplete turns any failure, from either the city lookup or the delete, into
		 * normal completion, so callers never see an error.
		 */
		return configurationRepository.getCountryCity()
			.flatMapCompletable { city -> deleteAirtelWalletForCity(params, city) }
			.onErrorComplete()
	}

	private fun deleteAirtelWalletForCity(
		params: Params,
		city: CountryCity
	): CompletableSource {
		return paymentMethodsRepository.deleteAirtelWallet(city.countryIsoCode, params.walletType)
	}
}
