/*
 * Declares Airtel wallet operations: mandate status and mandate link requests, customer
 * validation, wallet removal and payment method lookup.
 */
package app.repository

import com.gartara.domain.entity.institutions.CustomerPaymentValidation
import com.gartara.domain.entity.institutions.PaymentMethods
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import io.reactivex.Completable
import io.reactivex.Single

interface AirtelWalletRepository {
    fun getAirtelMandateStatus(url: String): Single<AirtelMandateStatus>
    fun validateCustomer(msisdn: String, institution: String): Single<CustomerPaymentValidation>
    fun requestAirtelMandateUrl(countryCode: String, walletType: String): Single<String>

    /**
     * Removal yields no value, only completion or an error. It takes the same country code and
     * wallet type pair as requestAirtelMandateUrl.
     */
    fun deleteAirtelWallet(countryCode: String, walletType: String): Completable
    fun getPaymentMethods(countryName: String): Single<PaymentMethods>
}
