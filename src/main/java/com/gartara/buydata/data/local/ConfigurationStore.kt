/*
 * Persists the default phone number as a JSON string under one preference key and reads it back. A
 * read takes only the first value emitted and treats the sentinel "NO_VALUE" as nothing stored.
 */
package com.gartara.buydata.data.local

import app.datastore.PreferenceStore
import com.google.gson.Gson
import com.gartara.buydata.domain.model.PhoneNumber
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConfigurationStore(private val dataStoreManager: PreferenceStore) {
    suspend fun getDefaultPhoneNumber(): PhoneNumber? {
        val mobileNumberJson = dataStoreManager.getString(KEY_DEFAULT_PHONE_NUMBER)
            .map { it.takeIf { it != "NO_VALUE" } }
            .first()


        // Decoding runs only when a real string was read, and the decoded object is reduced to its
        // phoneNumber field and then rewrapped.
        val value = mobileNumberJson?.let {
            val phoneNumber = Gson().fromJson(mobileNumberJson, PhoneNumber::class.java)
            phoneNumber?.phoneNumber
        }

        return value?.let(::PhoneNumber)
    }

    suspend fun saveDefaultPhoneNumber(phoneNumber: PhoneNumber) {
        dataStoreManager.saveString(KEY_DEFAULT_PHONE_NUMBER, Gson().toJson(phoneNumber))
    }

    companion object {

        const val KEY_DEFAULT_PHONE_NUMBER = "phone_number"
    }
}
