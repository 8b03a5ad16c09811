/*
 * Validates recipient phone numbers against the customer service and stores or reads the last
 * phone locally. validateCustomer wraps the remote call in apiCall. Both HTTP and fallback errors
 * go to handleValidationError, which turns the server message into a ValidationException or a
 * generic Exception.
 */
package ts

import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService
import app.network.apiCall
import local.SecureStore as RecipientLocalDataSource
import app.mobilemoney.api.ValidateCustomerRequest
import us.ValidationErrorParser
import us.ValidationException
import app.wallet7.Recipient
import app.mobilemoney.PhoneRepository as RecipientRepository

class RecipientRepositoryImpl(
    private val customerService: CustomerService,
    private val recipientLocalDataSource : RecipientLocalDataSource
) : RecipientRepository {

    /**
     * Returns Nothing, so it always throws. A null message or a parse with no reason makes the !!
     * throw, and that throw is caught and replaced by the generic Exception.
     */
    private fun handleValidationError(errorMessage: String?): Nothing {
        try {
            val reason = errorMessage?.let { ValidationErrorParser.parse(it)?.error?.reason }
            throw ValidationException(message = reason!!)
        } catch (e: Exception) {
            // A ValidationException is rethrown unchanged so the parsed reason reaches the caller.
            throw if (e is ValidationException) e else Exception("We're experiencing some problems, please try again later")
        }
    }

    override suspend fun savePhone(phone: String) = recipientLocalDataSource.savePhone(phone)

    override suspend fun validateCustomer(phone: String): Recipient {

        // toRequest(phone) turns the validation response into the Recipient that this method
        // returns.
        val recipient = apiCall(
            call = { customerService.validateCustomer(ValidateCustomerRequest(phone)).response!!.toRequest(phone) },
            onHttpError = { e, code, msg, body -> handleValidationError(msg) },
            onFallbackError = { e, code, msg, body -> handleValidationError(msg) }
        )
        return recipient
    }

    override suspend fun getSavedPhone(): String? {
        return recipientLocalDataSource.getPhone()
    }
}
