/*
 * Wraps three remote APIs, for payment methods, customer payment validation and the airtelApi
 * wallet and mandate calls, behind one data source. Most calls pass the API's Single through the
 * base class's modifySingleWithDefaults helper. validateCustomerPayment uses modifyWithDefaults
 * with its own error mapper, and deleteAirtelWallet returns the API's Completable with no added
 * handling.
 */
package payment

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.institutions.CustomerPaymentValidationRequest
import com.gartara.data.repository.airtel.AirtelApi
import com.gartara.data.repository.dop_card.DpoCardApi
import com.gartara.data.repository.institutions.data.PaymentMethodsApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.institutions.CustomerPaymentValidation
import com.gartara.domain.entity.institutions.PaymentMethods
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection

class PaymentMethodsRemoteDataSource(
	private val paymentMethodsApi: PaymentMethodsApi,
	private val dpoCardApi: DpoCardApi,
	private val airtelApi: AirtelApi
) : BaseRemoteDataSource() {

	fun loadPaymentMethods(countryName: String): Single<PaymentMethods> {
		return paymentMethodsApi.getPaymentMethods(countryName).modifySingleWithDefaults()
	}

	fun validateCustomerPayment(
		msisdn: String,
		account_key: String
	): Single<CustomerPaymentValidation> {
		// The error lambda receives an HTTP status code. It looks up the WalletType whose
		// accountKey equals account_key and attaches it to the failure; find takes the first match
		// and gives null when none matches. For example, a 503 for a matching key yields
		// WalletServiceUnavailable carrying that wallet type.
		return dpoCardApi.checkCustomerPaymentValidation(
			CustomerPaymentValidationRequest(
				msisdn,
				account_key
			)
		).modifyWithDefaults(error = { errorCode ->
			val walletType = WalletType.values().find { it.accountKey == account_key }
			when (errorCode) {
				// Only 404 and 503 get wallet-specific failures; every other error code falls
				// through to unknownError().
				HttpURLConnection.HTTP_NOT_FOUND -> Failure.ThirdPartyWalletFailures.WalletNotFound(
					walletType
				)
				HttpURLConnection.HTTP_UNAVAILABLE -> Failure.ThirdPartyWalletFailures.WalletServiceUnavailable(
					walletType
				)
				else -> unknownError()
			}
		})
	}

	fun deleteAirtelWallet(countryCode: String, walletType: String): Completable {
		return airtelApi.deleteAirtelWallet(countryCode = countryCode, walletType = walletType)
	}

	fun requestMandateUrl(countryCode: String, walletType: String): Single<String> {
		return airtelApi.requestAirtelMandateUrl(countryCode, walletType).modifySingleWithDefaults()
	}

	fun getAirtelMandateStatus(mandateUrl: String): Single<AirtelMandateStatus> {
		return airtelApi.checkMandateStatus(mandateUrl).modifySingleWithDefaults()
	}
}
