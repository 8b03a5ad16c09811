/*
 * Fetches payment method data for the user's country in two chained steps. It first gets the
 * country and city from the configuration repository, then requests payment methods for that
 * country's ISO code and unwraps the paymentMethodsData field.
 */
package interactors

import app.repository.AirtelWalletRepository
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.institutions.PaymentMethods
import com.gartara.domain.entity.institutions.PaymentMethodsData
import io.reactivex.Single

class SessionCoordinator (
    private val paymentMethodsRepository: AirtelWalletRepository,
    private val configurationRepository: ConfigurationRepository2
) {

    /**
     * flatMap starts the payment-method request only after getCountryCity emits, and an error from
     * either step ends the returned Single with that error.
     */
    fun getPaymentMethodsData(params: Unit): Single<PaymentMethodsData> {
        return configurationRepository
            .getCountryCity()
            .flatMap { countryCity ->
                paymentMethodsRepository
                    .getPaymentMethods(countryName = countryCity.countryIsoCode)
                    .map(this::extractPaymentMethodsData)
            }
    }

    private fun extractPaymentMethodsData(paymentMethods: PaymentMethods): PaymentMethodsData {
        return paymentMethods.paymentMethodsData
    }
}
