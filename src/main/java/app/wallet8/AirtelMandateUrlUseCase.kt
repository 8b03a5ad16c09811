/*
 * Fetches the Airtel mandate URL for a wallet type. It first reads the country and city from
 * configuration, then passes that country's ISO code with the wallet type to the Airtel wallet
 * repository, whose Single gives the URL.
 */
package app.wallet8

import app.repository.AirtelWalletRepository
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.Single

class AirtelMandateUrlUseCase(
    private val paymentMethodsRepository: AirtelWalletRepository,
    private val configurationRepository: ConfigurationRepository2
) {

    fun requestMandateUrl(params: MandateUrlParams): Single<String> =
        configurationRepository.getCountryCity()
            .flatMap { requestMandateUrlForCity(params, it) }

    private fun requestMandateUrlForCity(
        params: MandateUrlParams,
        city: CountryCity
    ) = paymentMethodsRepository.requestAirtelMandateUrl(city.countryIsoCode, params.walletType)

    data class MandateUrlParams(val walletType: String) {
        override fun toString(): String = "Params(walletType=$walletType)"
    }
}
