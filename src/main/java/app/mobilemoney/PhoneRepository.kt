package app.mobilemoney

import app.wallet7.Recipient

/**
 * The recipient side of the flow: the last saved phone number and the customer lookup.
 */
interface PhoneRepository {
    suspend fun getSavedPhone(): String?

    suspend fun savePhone(phone: String)

    suspend fun validateCustomer(phone: String): Recipient
}
