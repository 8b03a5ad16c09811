/*
 * Adapts the remote payment-methods data source to the repository interface imported under an
 * alias. Every override passes its arguments straight through and returns the data source's Single
 * or Completable unchanged, so errors and scheduling come from the data source.
 */
package app.account

import payment.PaymentMethodsRemoteDataSource
import app.repository.AirtelWalletRepository as PaymentMethodsRepository
import com.gartara.domain.entity.institutions.CustomerPaymentValidation
import com.gartara.domain.entity.institutions.PaymentMethods
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

class PaymentMethodsDataRepository(private val paymentMethodsRemoteDataSource: PaymentMethodsRemoteDataSource) :
    PaymentMethodsRepository {

    override fun getAirtelMandateStatus(url: String): Single<AirtelMandateStatus> = paymentMethodsRemoteDataSource.getAirtelMandateStatus(url)

    override fun validateCustomer(msisdn: String, institution: String): Single<CustomerPaymentValidation> = paymentMethodsRemoteDataSource.validateCustomerPayment(msisdn, institution)

    override fun deleteAirtelWallet(countryCode: String, walletType: String): Completable = paymentMethodsRemoteDataSource.deleteAirtelWallet(countryCode, walletType)

    /**
     * Uppercasing with Locale.ROOT gives the same result on every device locale, e.g. "kenya" is
     * sent as "KENYA" even where locale casing rules differ.
     */
    override fun getPaymentMethods(countryName: String): Single<PaymentMethods> = paymentMethodsRemoteDataSource.loadPaymentMethods(countryName.toUpperCase(Locale.ROOT))

    override fun requestAirtelMandateUrl(countryCode: String, walletType: String): Single<String> = paymentMethodsRemoteDataSource.requestMandateUrl(countryCode, walletType)
}
