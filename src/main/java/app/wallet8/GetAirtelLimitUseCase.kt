/*
 * Builds the Airtel payment upper limit as an Amount, pairing the limit from configuration with
 * the currency of the current city.
 */
package app.wallet8

import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.wallet.Amount
import io.reactivex.Single

class GetAirtelLimitUseCase constructor(
	private val configurationRepository: ConfigurationRepository2,
) {

	fun getAirtelLimit(params: Unit): Single<Amount> {
	   // zip waits for both lookups, and if either one fails the Single fails and no Amount is
	   // built.
	   return Single.zip(
		   configurationRepository.getConfiguration(),
		   configurationRepository.getCountryCity(),
	   ) { conf: Configuration, city: CountryCity ->
			return@zip Amount(conf.airtelPaymentUpperLimit, city.currency)
	   }
   }
}
