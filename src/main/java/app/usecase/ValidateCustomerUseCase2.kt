/*
 * Turns a phone number into a Recipient by passing it unchanged to the phone repository's
 * validateCustomer. The Params wrapper carries only the phone.
 */
package app.usecase

import app.wallet7.Recipient
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.PhoneRepository

class ValidateCustomerUseCase2(
    private val repository: PhoneRepository,
) : UseCase<ValidateCustomerUseCase2.Params, Recipient>() {

    data class Params(
        val phone: String,
    )

    override suspend fun doWork(parameters: Params): Recipient {
        return repository.validateCustomer(parameters.phone)
    }
}
