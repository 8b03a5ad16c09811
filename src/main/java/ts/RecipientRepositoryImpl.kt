package ts

import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService
import app.network.ApiHelper
import rs.RecipientLocalDataSource
import app.mobilemoney.api.ValidateCustomerRequest2
import us.ValidationErrorParser
import us.ValidationException
import app.wallet7.Recipient
import ys.RecipientRepository

class RecipientRepositoryImpl(
    private val customerService: CustomerService,
    private val recipientLocalDataSource : RecipientLocalDataSource
) : RecipientRepository {

    /**
     * Always throws. A parsed reason becomes a ValidationException; a missing message, unparsable
     * body or null reason falls to the generic message.
     */
    private fun handleValidationError(errorMessage: String?): Nothing {
        try {
            val reason = errorMessage?.let { ValidationErrorParser.parse(it)?.error?.reason }
            // A null reason makes the non-null assertion throw, which the catch turns into the
            // generic error.
            throw ValidationException(message = reason!!)
        } catch (e: Exception) {
            // Rethrows ValidationException unchanged so its parsed reason reaches the caller.
            throw if (e is ValidationException) e else Exception("We're experiencing some problems, please try again later")
        }
    }

    override suspend fun saveRecipientPhone(phone: String) = recipientLocalDataSource.savePhone(phone)

    override suspend fun validateCustomer(phone: String): Recipient {

        // HTTP and connection failures both go through handleValidationError, so neither returns a
        // Recipient.
        val recipient = ApiHelper.apiCallWithHandlers(
            apiCall = { customerService.validateCustomer(ValidateCustomerRequest2(phone)).data.toRecipient(phone) },
            onHttpException = { e, code, msg, body -> handleValidationError(msg) },
            onConnectionException = { e, code, msg, body -> handleValidationError(msg) }
        )
        return recipient
    }

    override suspend fun getRecipientPhone(): String? {
        return recipientLocalDataSource.getPhone()
    }
}
