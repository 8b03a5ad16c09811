/*
 * Saves and reads the recipient phone under one preference key. getPhone takes only the first
 * value the store's flow emits.
 */
package local

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.first

/**
 * Keeps the recipient phone number in the flow's preference store.
 */
class PreferenceStoreHolder(
    private val preferenceStore: PreferenceStore
) : SecureStore {

    override suspend fun savePhone(phone: String) {
        preferenceStore.saveString(KEY_RECIPIENT_PHONE, phone)
    }

    override suspend fun getPhone(): String? {
        // first() suspends until the flow emits once and then stops collecting, so later saves are
        // not seen by this call.
        return preferenceStore.getString(KEY_RECIPIENT_PHONE).first()
    }

    private companion object {
        const val KEY_RECIPIENT_PHONE = "recipient_phone"
    }
}
