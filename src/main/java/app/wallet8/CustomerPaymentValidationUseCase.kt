/*
 * Validates the signed-in user as a customer of an institution. It loads the local user, then
 * calls the Airtel wallet repository with that user's phone number and the institution's
 * accountKey.
 */
package app.wallet8

import app.repository.AirtelWalletRepository
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.institutions.CustomerPaymentValidation
import io.reactivex.Single

class CustomerPaymentValidationUseCase(
    private val paymentMethodsRepository: AirtelWalletRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase
) {

    fun validateCustomerPayment(params: CustomerPaymentValidationParams): Single<CustomerPaymentValidation> =
        getLocalUserUseCase(Unit)
            .flatMap { validateForUser(params, it) }

    private fun validateForUser(
        params: CustomerPaymentValidationParams,
        user: User
    ) = paymentMethodsRepository.validateCustomer(
        user.phoneNumber.orEmpty().removePrefix("+"),
        params.institution.accountKey
    )
}
